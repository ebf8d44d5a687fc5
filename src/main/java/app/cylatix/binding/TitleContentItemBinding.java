/*
 * Binds R.layout.f2, a ConstraintLayout root with two TextViews, and exposes them as tvContent and
 * tvTitle. inflate builds the tree and hands the root to bind. bind throws an exception naming
 * whichever of the two IDs it fails to find first.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleContentItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvTitle;

    private TitleContentItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull TextView tvContent,
        @NonNull TextView tvTitle
    ) {
        this.rootView = rootView;
        this.tvContent = tvContent;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TitleContentItemBinding bind(@NonNull View view) {
        int id;
        // R.id.ach is checked before R.id.aif, so when both are missing the message names only
        // ach's resource.
        missingId: {
            id = R.id.ach;
            TextView tvContent = ViewBindings.findChildViewById(view, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.aif;
            TextView tvTitle = ViewBindings.findChildViewById(view, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The root is cast, not looked up, so bind needs a ConstraintLayout as its argument or
            // fails with ClassCastException.
            return new TitleContentItemBinding((ConstraintLayout) view, tvContent, tvTitle);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static TitleContentItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TitleContentItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // With a null parent, as from the one-argument inflate, the root's layout attributes from
        // XML have nothing to resolve against. Passing true requires a non-null parent for
        // addView.
        View root = inflater.inflate(R.layout.f2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
