/*
 * Builds a holder for the five required children of the layout R.layout.cb, under a
 * ConstraintLayout root. Two of the children are the custom views CharmTagView and WealthTagView,
 * so bind casts to those classes. Both inflate overloads inflate the layout, attach it when asked,
 * and hand it to bind. bind finds each child in order and throws a NullPointerException naming the
 * first missing one, so a returned binding never has a missing view.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.syveza.chatroom.view.CharmTagView;
import app.cylatix.syveza.chatroom.view.WealthTagView;
import app.cylatix.sugar.R;

public final class UserProfileItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as the custom CharmTagView. A view found under R.id.h_ of any other class makes bind
     * throw ClassCastException.
     */
    @NonNull
    public final CharmTagView charmTagView;

    @NonNull
    public final AppCompatImageView ivAvatar;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvNickname;

    /**
     * Typed as the custom WealthTagView and found under R.id.b15, the last lookup in bind.
     */
    @NonNull
    public final WealthTagView wealthTagView;

    private UserProfileItemBinding(@NonNull ConstraintLayout rootView,
            @NonNull CharmTagView charmTagView, @NonNull AppCompatImageView ivAvatar,
            @NonNull TextView tvContent, @NonNull TextView tvNickname,
            @NonNull WealthTagView wealthTagView) {
        this.rootView = rootView;
        this.charmTagView = charmTagView;
        this.ivAvatar = ivAvatar;
        this.tvContent = tvContent;
        this.tvNickname = tvNickname;
        this.wealthTagView = wealthTagView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static UserProfileItemBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root is neither attached nor given parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static UserProfileItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the call returns the layout's own root. Attaching is done below
        // only when requested.
        View root = inflater.inflate(R.layout.cb, parent, false);
        // parent is dereferenced without a check, so it must be non-null whenever attachToParent
        // is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static UserProfileItemBinding bind(@NonNull View rootView) {
        // Tracks the ID of the lookup in progress, so that the code after the block can report
        // which child was absent.
        int id;
        missingId: {
            id = R.id.h_;
            // findChildViewById checks the children of rootView and returns null on no match. The
            // cast to the custom type throws ClassCastException on a type mismatch.
            CharmTagView charmTagView = (CharmTagView) ViewBindings.findChildViewById(rootView, R.id.h_);
            if (charmTagView != null) {
                id = R.id.s2;
                AppCompatImageView ivAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.s2);
                if (ivAvatar != null) {
                    id = R.id.ach;
                    TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.ach);
                    if (tvContent != null) {
                        id = R.id.ag2;
                        // Example: if charmTagView, ivAvatar and tvContent are found but this
                        // returns null, id is R.id.ag2 when control leaves the block.
                        TextView tvNickname = (TextView) ViewBindings.findChildViewById(rootView, R.id.ag2);
                        if (tvNickname != null) {
                            id = R.id.b15;
                            WealthTagView wealthTagView = (WealthTagView) ViewBindings.findChildViewById(rootView, R.id.b15);
                            if (wealthTagView != null) {
                                // Throws ClassCastException if the layout's root is not a
                                // ConstraintLayout.
                                return new UserProfileItemBinding((ConstraintLayout) rootView,
                                        charmTagView, ivAvatar, tvContent, tvNickname,
                                        wealthTagView);
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Reached only through a break. getResourceName throws Resources.NotFoundException for an
        // ID these resources lack.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
