/*
 * Binds layout a6: a ConstraintLayout root holding a ChatroomMusicController view, a RecyclerView,
 * a SmartRefreshLayout and a count text. inflate creates the root and delegates to bind. bind
 * checks each child in a fixed order and throws naming the first ID it cannot find, so a returned
 * binding has every field non-null.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cylatix.syveza.chatroom.view.ChatroomMusicController;
import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class MusicPlayerBinding implements ViewBinding {
    /**
     * Typed as the app's ChatroomMusicController, so the view with ID k1 must be of that class or
     * bind fails on the cast.
     */
    public final ChatroomMusicController controller;
    public final RecyclerView rv;
    private final ConstraintLayout rootView;
    public final SmartRefreshLayout srl;
    public final TextView tvCount;

    private MusicPlayerBinding(ConstraintLayout rootView, ChatroomMusicController controller, RecyclerView rv, SmartRefreshLayout srl, TextView tvCount) {
        this.rootView = rootView;
        this.controller = controller;
        this.rv = rv;
        this.srl = srl;
        this.tvCount = tvCount;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static MusicPlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater never attaches. addView does, only when attachToParent is true, and then parent
     * must be non-null.
     */
    public static MusicPlayerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.a6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MusicPlayerBinding bind(View rootView) {
        // i records the ID under lookup, in the order k1, a5w, a8l, aci. If k1 and a5w resolve but
        // a8l does not, i is a8l when the throw runs.
        int i = R.id.k1;
        // The cast happens on the looked-up view. A view with ID k1 of another class throws
        // ClassCastException here rather than the missing-view exception.
        ChatroomMusicController controller2 = (ChatroomMusicController) ViewBindings.findChildViewById(rootView, R.id.k1);
        if (controller2 != null) {
            i = R.id.a5w;
            RecyclerView rv2 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.a5w);
            if (rv2 != null) {
                i = R.id.a8l;
                SmartRefreshLayout srl = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.a8l);
                if (srl != null) {
                    i = R.id.aci;
                    TextView tvCount = (TextView) ViewBindings.findChildViewById(rootView, R.id.aci);
                    if (tvCount != null) {
                        // All four children are present at this point. The root must be a
                        // ConstraintLayout for the cast.
                        return new MusicPlayerBinding((ConstraintLayout) rootView, controller2, rv2, srl, tvCount);
                    }
                }
            }
        }
        // Names the first missing child by resource name in the thrown NullPointerException.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
