/*
 * Binds fourteen child views of the R.layout.cq layout, of several widget types including an
 * SVGAImageView, to typed public fields under a ConstraintLayout root. inflate creates the tree
 * and passes its root to bind. bind looks up each child by ID in a fixed order and either returns
 * a fully populated binding or throws an exception naming the first ID it could not find. Seven of
 * these IDs (btnCall, x3, a56, a9j, af4, aku, al2) are also looked up by LiveStatusCardBinding for
 * fields of the same names and types.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

public final class HomeVideoCardBinding implements ViewBinding {
    /**
     * This is the card's root as handed to bind, and getRoot returns it. It comes from the cast of
     * the bound view, not from a child lookup.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnCall;

    @NonNull
    public final ImageView btnChat;

    @NonNull
    public final ImageView ivRegion;

    /**
     * Declared as a plain View, so bind accepts any widget type under R.id.x5. Callers needing
     * more than View methods must cast it themselves.
     */
    @NonNull
    public final View ivStatus;

    @NonNull
    public final AppCompatImageView ivVideoCover;

    /**
     * A ConstraintLayout found by R.id.a28 among the root's descendants, separate from rootView
     * itself.
     */
    @NonNull
    public final ConstraintLayout normalLayout;

    @NonNull
    public final AppCompatImageView rivHomeVideoRecommendAvatar;

    @NonNull
    public final LinearLayout statusView;

    @NonNull
    public final SVGAImageView svga;

    /**
     * Holds a LinearLayout, not a TextView, so whatever R.id.af4 resolves to must be a
     * LinearLayout, or the generic cast in the assignment throws ClassCastException.
     */
    @NonNull
    public final LinearLayout tvLiveStatus;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvRegion;

    @NonNull
    public final TextView tvStatus;

    @NonNull
    public final FrameLayout videoCover;

    private HomeVideoCardBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull FrameLayout btnCall,
        @NonNull ImageView btnChat,
        @NonNull ImageView ivRegion,
        @NonNull View ivStatus,
        @NonNull AppCompatImageView ivVideoCover,
        @NonNull ConstraintLayout normalLayout,
        @NonNull AppCompatImageView rivHomeVideoRecommendAvatar,
        @NonNull LinearLayout statusView,
        @NonNull SVGAImageView svga,
        @NonNull LinearLayout tvLiveStatus,
        @NonNull TextView tvNickname,
        @NonNull TextView tvRegion,
        @NonNull TextView tvStatus,
        @NonNull FrameLayout videoCover
    ) {
        this.rootView = rootView;
        this.btnCall = btnCall;
        this.btnChat = btnChat;
        this.ivRegion = ivRegion;
        this.ivStatus = ivStatus;
        this.ivVideoCover = ivVideoCover;
        this.normalLayout = normalLayout;
        this.rivHomeVideoRecommendAvatar = rivHomeVideoRecommendAvatar;
        this.statusView = statusView;
        this.svga = svga;
        this.tvLiveStatus = tvLiveStatus;
        this.tvNickname = tvNickname;
        this.tvRegion = tvRegion;
        this.tvStatus = tvStatus;
        this.videoCover = videoCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HomeVideoCardBinding bind(@NonNull View view) {
        int id;
        // The labeled block lets each failed lookup jump straight to the error path with id still
        // set to the ID just tried. Reaching the return means all fourteen lookups found a view.
        missingId: {
            id = R.id.btnCall;
            FrameLayout btnCall = ViewBindings.findChildViewById(view, id);
            if (btnCall == null) {
                break missingId;
            }

            id = R.id.e5;
            ImageView btnChat = ViewBindings.findChildViewById(view, id);
            if (btnChat == null) {
                break missingId;
            }

            // Example: if btnCall and R.id.e5 resolve but nothing carries R.id.x3, the break
            // leaves id equal to R.id.x3. The exception message then ends with that ID's resource
            // name, and the eleven later IDs are never searched.
            id = R.id.x3;
            ImageView ivRegion = ViewBindings.findChildViewById(view, id);
            if (ivRegion == null) {
                break missingId;
            }

            id = R.id.x5;
            View ivStatus = ViewBindings.findChildViewById(view, id);
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.w0;
            AppCompatImageView ivVideoCover = ViewBindings.findChildViewById(view, id);
            if (ivVideoCover == null) {
                break missingId;
            }

            id = R.id.a28;
            ConstraintLayout normalLayout = ViewBindings.findChildViewById(view, id);
            if (normalLayout == null) {
                break missingId;
            }

            id = R.id.a56;
            AppCompatImageView rivHomeVideoRecommendAvatar = ViewBindings.findChildViewById(view, id);
            if (rivHomeVideoRecommendAvatar == null) {
                break missingId;
            }

            id = R.id.a94;
            LinearLayout statusView = ViewBindings.findChildViewById(view, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.a9j;
            SVGAImageView svga = ViewBindings.findChildViewById(view, id);
            if (svga == null) {
                break missingId;
            }

            id = R.id.af4;
            LinearLayout tvLiveStatus = ViewBindings.findChildViewById(view, id);
            if (tvLiveStatus == null) {
                break missingId;
            }

            id = R.id.aku;
            TextView tvNickname = ViewBindings.findChildViewById(view, id);
            if (tvNickname == null) {
                break missingId;
            }

            id = R.id.al2;
            TextView tvRegion = ViewBindings.findChildViewById(view, id);
            if (tvRegion == null) {
                break missingId;
            }

            id = R.id.ahw;
            TextView tvStatus = ViewBindings.findChildViewById(view, id);
            if (tvStatus == null) {
                break missingId;
            }

            id = R.id.azt;
            FrameLayout videoCover = ViewBindings.findChildViewById(view, id);
            if (videoCover == null) {
                break missingId;
            }

            // The root is cast, not looked up, so bind requires the passed view itself to be a
            // ConstraintLayout. The argument order must match the private constructor's parameter
            // list, since several parameters share a type.
            return new HomeVideoCardBinding((ConstraintLayout) view, btnCall, btnChat, ivRegion, ivStatus,
                    ivVideoCover, normalLayout, rivHomeVideoRecommendAvatar, statusView, svga, tvLiveStatus,
                    tvNickname, tvRegion, tvStatus, videoCover);
        }
        // getResourceName turns the numeric ID into its package:type/name form for a readable
        // message. This line is reached only through a break, so id here always names a view that
        // was not found.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static HomeVideoCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeVideoCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater always gets false here, and attaching happens through addView below. With
        // true, the inflater would return the parent instead, and bind would then cast and search
        // the wrong view.
        View root = inflater.inflate(R.layout.cq, parent, false);
        // Passing true requires a non-null parent. The one-argument inflate passes null with
        // false, so that card gets no layout params derived from a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
