/*
 * Binds a ConstraintLayout-rooted message row with an ImageView, a plain View and four TextViews,
 * plus a second reference to the root itself. inflate builds the tree and calls bind. bind fetches
 * children in order and stops at the first missing id, throwing with its name. Otherwise it
 * returns a binding whose fields are all non-null.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class MessageListItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView civAvatar;

    /**
     * Points at the same object as rootView, so changing its background or padding affects the
     * whole row rather than a child view.
     */
    @NonNull
    public final ConstraintLayout llMessageBg;

    @NonNull
    public final View point;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNickName;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvUnreadNum;

    private MessageListItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView civAvatar,
            @NonNull ConstraintLayout llMessageBg, @NonNull View point, @NonNull TextView tvContent,
            @NonNull TextView tvNickName, @NonNull TextView tvTime, @NonNull TextView tvUnreadNum) {
        this.rootView = rootView;
        this.civAvatar = civAvatar;
        this.llMessageBg = llMessageBg;
        this.point = point;
        this.tvContent = tvContent;
        this.tvNickName = tvNickName;
        this.tvTime = tvTime;
        this.tvUnreadNum = tvUnreadNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MessageListItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToRoot false returns the row itself, which bind needs; the parent
        // only provides LayoutParams unless the caller asks to attach.
        View root = inflater.inflate(R.layout.bt, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MessageListItemBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view so a missing one can be named in the exception.
        int id;
        missingId: {
            id = R.id.hn;
            ImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
            if (civAvatar == null) {
                break missingId;
            }

            // Taken from the root by cast instead of a lookup, because findChildViewById searches
            // only below rootView and would never match the root's own id. A root of another class
            // throws ClassCastException here, before the later lookups run.
            ConstraintLayout llMessageBg = (ConstraintLayout) rootView;

            id = R.id.a3_;
            View point = ViewBindings.findChildViewById(rootView, id);
            if (point == null) {
                break missingId;
            }

            id = R.id.ach;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.ag1;
            TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            // R.id.ai9 also binds tvTime in RecordItemBinding; lookups stay inside this row's
            // root, so each binding gets the view from its own tree.
            id = R.id.ai9;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.aiw;
            TextView tvUnreadNum = ViewBindings.findChildViewById(rootView, id);
            if (tvUnreadNum == null) {
                break missingId;
            }

            return new MessageListItemBinding((ConstraintLayout) rootView, civAvatar, llMessageBg,
                    point, tvContent, tvNickName, tvTime, tvUnreadNum);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
