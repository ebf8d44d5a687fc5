/*
 * Binds R.layout.dh, whose ConstraintLayout root holds an AppCompatImageView and three TextViews,
 * to typed fields. inflate creates the tree and passes the root to bind. bind resolves the four
 * children in order and throws an exception naming the first missing ID. Its tvNickname is found
 * by R.id.ag2, not the R.id.aku used by the tvNickname of the two card bindings, so those fields
 * share a name but not an ID.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserInfoItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final TextView tvCount;

    @NonNull
    public final TextView tvId;

    @NonNull
    public final TextView tvNickname;

    private UserInfoItemBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull AppCompatImageView ivAvatar,
        @NonNull TextView tvCount,
        @NonNull TextView tvId,
        @NonNull TextView tvNickname
    ) {
        this.rootView = rootView;
        this.ivAvatar = ivAvatar;
        this.tvCount = tvCount;
        this.tvId = tvId;
        this.tvNickname = tvNickname;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserInfoItemBinding bind(@NonNull View view) {
        int id;
        // Four lookups run in order: s2, aci, ael, ag2. For example, if only ag2 is absent, three
        // views resolve, the fourth check breaks, and id holds R.id.ag2 for the message.
        missingId: {
            id = R.id.s2;
            AppCompatImageView ivAvatar = ViewBindings.findChildViewById(view, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.aci;
            TextView tvCount = ViewBindings.findChildViewById(view, id);
            if (tvCount == null) {
                break missingId;
            }

            id = R.id.ael;
            TextView tvId = ViewBindings.findChildViewById(view, id);
            if (tvId == null) {
                break missingId;
            }

            id = R.id.ag2;
            TextView tvNickname = ViewBindings.findChildViewById(view, id);
            if (tvNickname == null) {
                break missingId;
            }

            // The view passed in becomes rootView through a cast, so a root of another type throws
            // ClassCastException after all four lookups.
            return new UserInfoItemBinding((ConstraintLayout) view, ivAvatar, tvCount, tvId, tvNickname);
        }
        // Reached only by a break, so id here always holds the ID whose lookup returned null.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static UserInfoItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserInfoItemBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // From the one-argument inflate, this runs with a null parent and false, so the root gets
        // no layout params from a parent. Passing a parent supplies them without attaching.
        View root = inflater.inflate(R.layout.dh, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
