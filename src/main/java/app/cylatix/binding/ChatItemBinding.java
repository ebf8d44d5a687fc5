/*
 * Holds typed references to the five child views of the R.layout.c_ layout, whose root is a
 * ConstraintLayout. Either inflate overload builds the view tree and passes its root to bind. bind
 * finds each child by ID, throws on the first one it cannot find, and otherwise hands all five to
 * the private constructor. A caller that already has an inflated view can call bind directly.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cylatix.syveza.chatroom.view.CharmTagView;
import app.cylatix.syveza.chatroom.view.WealthTagView;
import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatItemBinding implements ViewBinding {
    public final CharmTagView charmTagView;
    public final AppCompatImageView ivAvatar;
    private final ConstraintLayout rootView;
    public final TextView tvContent;
    public final TextView tvNickname;
    public final WealthTagView wealthTagView;

    private ChatItemBinding(ConstraintLayout rootView, CharmTagView charmTagView, AppCompatImageView ivAvatar, TextView tvContent, TextView tvNickname, WealthTagView wealthTagView) {
        this.rootView = rootView;
        this.charmTagView = charmTagView;
        this.ivAvatar = ivAvatar;
        this.tvContent = tvContent;
        this.tvNickname = tvNickname;
        this.wealthTagView = wealthTagView;
    }

    public static ChatItemBinding bind(View view) {
        // i is reassigned before each lookup so that, when a lookup returns null, the exception
        // names that ID; if only the avatar is absent, i holds R.id.s2 at the throw.
        int i = R.id.h_;
        CharmTagView charmTagView = (CharmTagView) ViewBindings.findChildViewById(view, R.id.h_);
        if (charmTagView != null) {
            i = R.id.s2;
            AppCompatImageView ivAvatar = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.s2);
            if (ivAvatar != null) {
                i = R.id.ach;
                TextView tvContent = (TextView) ViewBindings.findChildViewById(view, R.id.ach);
                if (tvContent != null) {
                    i = R.id.ag2;
                    TextView tvNickname = (TextView) ViewBindings.findChildViewById(view, R.id.ag2);
                    if (tvNickname != null) {
                        i = R.id.b15;
                        WealthTagView wealthTagView = (WealthTagView) ViewBindings.findChildViewById(view, R.id.b15);
                        if (wealthTagView != null) {
                            // The bound view itself must be a ConstraintLayout; any other root
                            // type fails here with a ClassCastException rather than the
                            // missing-view message.
                            return new ChatItemBinding((ConstraintLayout) view, charmTagView, ivAvatar, tvContent, tvNickname, wealthTagView);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static ChatItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static ChatItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // Passing false makes inflate return the layout's own root rather than the parent, which
        // bind needs for its cast; a non-null parent still supplies the root's layout params.
        View inflate = layoutInflater.inflate(R.layout.c_, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
