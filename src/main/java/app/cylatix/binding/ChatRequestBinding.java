/*
 * Binds a layout with a ConstraintLayout root to typed fields for its avatar, nickname, identity
 * image, charm and wealth tag views, and its agree and reject images, so callers use these views
 * without looking them up again. Both inflate overloads inflate R.layout.c5 and pass the root to
 * bind. bind looks up all seven children in a fixed order and builds the holder only when every
 * one is found. The first id that is not found is turned into its resource name and thrown in a
 * NullPointerException, so a binding never holds a null view.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.syveza.chatroom.view.CharmTagView;
import app.cylatix.syveza.chatroom.view.WealthTagView;
import app.cylatix.sugar.R;

public final class ChatRequestBinding implements ViewBinding {

    /**
     * Returned by getRoot. bind fills it by casting the passed view after all child lookups have
     * succeeded, so a root that is not a ConstraintLayout fails with a ClassCastException, not
     * with the missing-view message.
     */
    private final ConstraintLayout rootView;

    /**
    app.cylatix.syveza.chatroom.view.CharmTagView charmTagView*/
    public final CharmTagView charmTagView;

    /**
    androidx.appcompat.widget.AppCompatImageView ivAgree*/
    public final AppCompatImageView ivAgree;

    /**
    androidx.appcompat.widget.AppCompatImageView ivAvatar*/
    public final AppCompatImageView ivAvatar;

    /**
    androidx.appcompat.widget.AppCompatImageView ivIdentity*/
    public final AppCompatImageView ivIdentity;

    /**
    androidx.appcompat.widget.AppCompatImageView ivReject*/
    public final AppCompatImageView ivReject;

    /**
    android.widget.TextView tvNickName*/
    public final TextView tvNickName;

    /**
    app.cylatix.syveza.chatroom.view.WealthTagView wealthTagView*/
    public final WealthTagView wealthTagView;

    private ChatRequestBinding(ConstraintLayout rootView, CharmTagView charmTagView, AppCompatImageView ivAgree, AppCompatImageView ivAvatar, AppCompatImageView ivIdentity, AppCompatImageView ivReject, TextView tvNickName, WealthTagView wealthTagView) {
        this.rootView = rootView;
        this.charmTagView = charmTagView;
        this.ivAgree = ivAgree;
        this.ivAvatar = ivAvatar;
        this.ivIdentity = ivIdentity;
        this.ivReject = ivReject;
        this.tvNickName = tvNickName;
        this.wealthTagView = wealthTagView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root gets no parent-derived layout params and is not attached; the
     * caller adds it to a container itself.
     */
    public static ChatRequestBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChatRequestBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
         // Inflation always passes false and attaches by hand afterwards, while LayoutInflater
         // still uses parent to build the root's layout params. If attachToParent is true and
         // parent is null, addView throws a NullPointerException.
         View root = inflater.inflate(R.layout.c5, parent, false);
         if (attachToParent) {
             parent.addView(root);
         }
         return bind(root);
    }

    public static ChatRequestBinding bind(View rootView) {
        // id is set before each lookup, so when control leaves the block it names the view that
        // was just found missing. For example, if ivAvatar is absent, id is R.id.s2 and the
        // message carries that resource's name.
        int id;
        // Each null check that fails drops to the end of this labeled block instead of returning,
        // so only a complete set of seven views reaches the constructor.
        missingId:
        {
            id = R.id.h_;
            // findChildViewById searches the descendants of rootView. A view with this id but
            // another class throws a ClassCastException here, not the missing-view error.
            CharmTagView charmTagView = (CharmTagView)ViewBindings.findChildViewById(rootView, id);
            if (charmTagView != null) {
                id = R.id.rz;
                AppCompatImageView ivAgree = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
                if (ivAgree != null) {
                    id = R.id.s2;
                    AppCompatImageView ivAvatar = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
                    if (ivAvatar != null) {
                        id = R.id.tz;
                        AppCompatImageView ivIdentity = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
                        if (ivIdentity != null) {
                            id = R.id.v7;
                            AppCompatImageView ivReject = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
                            if (ivReject != null) {
                                id = R.id.ag1;
                                TextView tvNickName = (TextView)ViewBindings.findChildViewById(rootView, id);
                                if (tvNickName != null) {
                                    id = R.id.b15;
                                    WealthTagView wealthTagView = (WealthTagView)ViewBindings.findChildViewById(rootView, id);
                                    if (wealthTagView != null) {
                                        return new ChatRequestBinding((ConstraintLayout) rootView, charmTagView, ivAgree, ivAvatar, ivIdentity, ivReject, tvNickName, wealthTagView);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only on failure. The lookups run in field order, so only the first missing view
        // is reported, even if later ones are missing too.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
