/*
 * Binds a LinearLayout-rooted list item of four TextViews. inflate builds the tree from the layout
 * resource and passes its root to bind. bind looks the views up by id in order and returns the
 * filled binding, or throws a NullPointerException naming the first id it could not find.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class WalletItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView tvWalletAmount;

    @NonNull
    public final TextView tvWalletDesc;

    @NonNull
    public final TextView tvWalletTime;

    @NonNull
    public final TextView tvWalletTitle;

    private WalletItemBinding(@NonNull LinearLayout rootView, @NonNull TextView tvWalletAmount,
            @NonNull TextView tvWalletDesc, @NonNull TextView tvWalletTime,
            @NonNull TextView tvWalletTitle) {
        this.rootView = rootView;
        this.tvWalletAmount = tvWalletAmount;
        this.tvWalletDesc = tvWalletDesc;
        this.tvWalletTime = tvWalletTime;
        this.tvWalletTitle = tvWalletTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static WalletItemBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into LayoutParams until a
        // container adds getRoot().
        return inflate(inflater, null, false);
    }

    @NonNull
    public static WalletItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the item root, not the parent, is handed to bind;
        // attaching, if asked for, is a separate addView on a parent that must be non-null.
        View root = inflater.inflate(R.layout.dj, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static WalletItemBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view so a missing one can be named in the exception.
        int id;
        // The four lookups run in field order and the first null ends the block, so at most one
        // missing id is reported even when several are absent.
        missingId: {
            id = R.id.ajb;
            TextView tvWalletAmount = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletAmount == null) {
                break missingId;
            }

            id = R.id.ajc;
            TextView tvWalletDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletDesc == null) {
                break missingId;
            }

            id = R.id.ajg;
            TextView tvWalletTime = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletTime == null) {
                break missingId;
            }

            id = R.id.ajh;
            TextView tvWalletTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvWalletTitle == null) {
                break missingId;
            }

            // The root must be a LinearLayout, or this cast throws ClassCastException after all
            // four children were found.
            return new WalletItemBinding((LinearLayout) rootView, tvWalletAmount, tvWalletDesc,
                    tvWalletTime, tvWalletTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
