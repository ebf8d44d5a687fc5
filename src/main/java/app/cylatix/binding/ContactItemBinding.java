/*
 * Binds a LinearLayout-rooted item with two AppCompatImageViews and two TextViews. inflate creates
 * the tree from the layout resource and calls bind. bind fetches the four children by id in order
 * and either returns the binding or throws a NullPointerException naming the first id that was
 * absent.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class ContactItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final AppCompatImageView ivDelete;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvName;

    private ContactItemBinding(@NonNull LinearLayout rootView,
            @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivDelete,
            @NonNull TextView tvId, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.ivDelete = ivDelete;
        this.tvId = tvId;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ContactItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ContactItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the item root itself is returned for bind; the parent, if
        // given, is used only for LayoutParams and for the optional addView below.
        View root = inflater.inflate(R.layout.bv, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ContactItemBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view so a missing one can be named in the exception.
        int id;
        // If ivDelete is absent, id is R.id.wm when the block is left, tvId and tvName are never
        // searched, and the exception carries wm's resource name.
        missingId: {
            id = R.id.s2;
            AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.wm;
            AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
            if (ivDelete == null) {
                break missingId;
            }

            id = R.id.ael;
            TextView tvId = ViewBindings.findChildViewById(rootView, id);
            if (tvId == null) {
                break missingId;
            }

            // R.id.afz is also looked up by CallRecordItemBinding; each lookup searches only below
            // its own root, so each binding gets the view from its own tree.
            id = R.id.afz;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            return new ContactItemBinding((LinearLayout) rootView, ivAvatar, ivDelete, tvId,
                    tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
