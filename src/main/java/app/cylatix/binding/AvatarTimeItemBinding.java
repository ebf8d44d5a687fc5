/*
 * Holds direct references to the views of one list row so callers can reach them without searching
 * the tree again. inflate builds the row from a fixed layout and hands it to bind. bind looks up
 * three children and wraps them with the root in a new instance, and the private constructor
 * leaves bind as the only way to get one.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yalantis.ucrop.R;

public final class AvatarTimeItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatImageView image;

    public final ImageView ivAvatar;

    public final TextView tvTime;

    private AvatarTimeItemBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, ImageView imageView, TextView textView) {
        this.rootView = constraintLayout;
        this.image = appCompatImageView;
        this.ivAvatar = imageView;
        this.tvTime = textView;
    }

    public static AvatarTimeItemBinding bind(View view) {
        // i is set to each ID just before its lookup, so when a lookup fails, i still names that
        // view for the exception below.
        int i = R.id.image;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image);
        if (appCompatImageView != null) {
            i = app.cylatix.sugar.R.id.s2;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, app.cylatix.sugar.R.id.s2);
            if (imageView != null) {
                i = app.cylatix.sugar.R.id.ai9;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, app.cylatix.sugar.R.id.ai9);
                if (textView != null) {
                    // The cast assumes the root itself is a ConstraintLayout; any other root type
                    // throws ClassCastException here instead of the NullPointerException below.
                    return new AvatarTimeItemBinding((ConstraintLayout) view, appCompatImageView, imageView, textView);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static AvatarTimeItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static AvatarTimeItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // attachToRoot is always false, so the inflater returns the row itself; a non-null parent
        // only supplies layout params.
        View inflate = layoutInflater.inflate(app.cylatix.sugar.R.layout.bp, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
