/*
 * Gives typed access to a row containing an avatar image, a content label and a time label.
 * inflate creates the row from its layout and passes it to bind, which resolves the three children
 * by ID and builds the binding. It looks up the same three IDs as ChatMessageItemBinding but
 * inflates a different layout.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class MessageItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView ivAvatar;

    public final TextView tvContent;

    public final TextView tvTime;

    private MessageItemBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.ivAvatar = imageView;
        this.tvContent = textView;
        this.tvTime = textView2;
    }

    /**
     * Each nested check runs only after the previous view was found, so each call reports at most
     * one missing view: the first in lookup order.
     */
    public static MessageItemBinding bind(View view) {
        int i = R.id.s2;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.s2);
        if (imageView != null) {
            i = R.id.ach;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.ach);
            if (textView != null) {
                i = R.id.ai9;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.ai9);
                if (textView2 != null) {
                    return new MessageItemBinding((ConstraintLayout) view, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static MessageItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static MessageItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Because attachToRoot is false, the parent, when given, only shapes layout params;
        // attaching is done by hand below.
        View inflate = layoutInflater.inflate(R.layout.br, viewGroup, false);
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
