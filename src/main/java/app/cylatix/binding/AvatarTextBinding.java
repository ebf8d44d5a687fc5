/*
 * Keeps direct references to the views of layout a1m: an image view and a text view under a
 * ConstraintLayout root. Both inflate overloads end in bind, which looks up each required child by
 * ID and stops at the first one that is absent.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarTextBinding implements ViewBinding {
    public final AppCompatImageView ivAvatar;
    public final TextView tvContent;
    private final ConstraintLayout rootView;

    private AvatarTextBinding(ConstraintLayout rootView, AppCompatImageView ivAvatar, TextView tvContent) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvContent = tvContent;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AvatarTextBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater, so parent only supplies layout params. Attaching happens
     * through addView below. When attachToParent is true, parent must be non-null.
     */
    public static AvatarTextBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.a1m, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AvatarTextBinding bind(View rootView) {
        // i follows the ID being looked up. If s2 is found but ach is not, i is ach, and the error
        // names ach.
        int i = R.id.s2;
        AppCompatImageView ivAvatar2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.s2);
        if (ivAvatar2 != null) {
            i = R.id.ach;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.ach);
            if (tvContent != null) {
                // The cast assumes the root is a ConstraintLayout. Any other root type throws
                // ClassCastException.
                return new AvatarTextBinding((ConstraintLayout) rootView, ivAvatar2, tvContent);
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
