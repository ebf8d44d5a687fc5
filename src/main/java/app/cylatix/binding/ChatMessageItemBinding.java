/*
 * Wraps one message row. The static inflate methods create it from a fixed layout, and bind
 * fetches an avatar image and two text views from under the root, failing fast if any is absent.
 * The resulting object keeps these views plus the root, which getRoot exposes as the ViewBinding
 * contract requires.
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

public final class ChatMessageItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final ImageView ivAvatar;

    public final TextView tvContent;

    public final TextView tvTime;

    private ChatMessageItemBinding(ConstraintLayout constraintLayout, ImageView imageView, TextView textView, TextView textView2) {
        this.rootView = constraintLayout;
        this.ivAvatar = imageView;
        this.tvContent = textView;
        this.tvTime = textView2;
    }

    public static ChatMessageItemBinding bind(View view) {
        // Lookups run in the order s2, ach, ai9, and i tracks the current one. For example, if s2
        // and ach resolve but ai9 does not, the message names ai9.
        int i = R.id.s2;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, R.id.s2);
        if (imageView != null) {
            i = R.id.ach;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.ach);
            if (textView != null) {
                i = R.id.ai9;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.ai9);
                if (textView2 != null) {
                    return new ChatMessageItemBinding((ConstraintLayout) view, imageView, textView, textView2);
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ChatMessageItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ChatMessageItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.bq, viewGroup, false);
        // With z true, a null parent makes addView throw, so the one-argument overload, which
        // passes null, must keep z false.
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
