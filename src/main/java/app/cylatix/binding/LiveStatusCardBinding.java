/*
 * Binds seven child views of R.layout.cs, including an SVGAImageView, to typed fields under a
 * ConstraintLayout root. Each ID and field type matches the field of the same name in
 * HomeVideoCardBinding. inflate creates the tree and passes its root to bind. bind resolves the
 * children in declaration order and either returns a complete binding or throws an exception
 * naming the first ID it could not find.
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

public final class LiveStatusCardBinding implements ViewBinding {
    /**
     * getRoot returns this view, which is the view passed to bind cast to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout btnCall;

    @NonNull
    public final ImageView ivRegion;

    @NonNull
    public final AppCompatImageView rivHomeVideoRecommendAvatar;

    /**
     * bind only checks that a view exists under R.id.a9j and has this type. Nothing here loads or
     * plays an animation on it.
     */
    @NonNull
    public final SVGAImageView svga;

    @NonNull
    public final LinearLayout tvLiveStatus;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvRegion;

    private LiveStatusCardBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull FrameLayout btnCall,
        @NonNull ImageView ivRegion,
        @NonNull AppCompatImageView rivHomeVideoRecommendAvatar,
        @NonNull SVGAImageView svga,
        @NonNull LinearLayout tvLiveStatus,
        @NonNull TextView tvNickname,
        @NonNull TextView tvRegion
    ) {
        this.rootView = rootView;
        this.btnCall = btnCall;
        this.ivRegion = ivRegion;
        this.rivHomeVideoRecommendAvatar = rivHomeVideoRecommendAvatar;
        this.svga = svga;
        this.tvLiveStatus = tvLiveStatus;
        this.tvNickname = tvNickname;
        this.tvRegion = tvRegion;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static LiveStatusCardBinding bind(@NonNull View view) {
        int id;
        // Seven lookups run in field order. The first one that returns null exits the block with
        // id set to that lookup's ID, and later IDs are never searched.
        missingId: {
            id = R.id.btnCall;
            FrameLayout btnCall = ViewBindings.findChildViewById(view, id);
            if (btnCall == null) {
                break missingId;
            }

            id = R.id.x3;
            ImageView ivRegion = ViewBindings.findChildViewById(view, id);
            if (ivRegion == null) {
                break missingId;
            }

            id = R.id.a56;
            AppCompatImageView rivHomeVideoRecommendAvatar = ViewBindings.findChildViewById(view, id);
            if (rivHomeVideoRecommendAvatar == null) {
                break missingId;
            }

            id = R.id.a9j;
            SVGAImageView svga = ViewBindings.findChildViewById(view, id);
            if (svga == null) {
                break missingId;
            }

            // Example: with R.id.af4 absent, the four earlier lookups succeed and the break fires
            // here, so the error names af4's resource. R.id.aku and R.id.al2 are then not checked
            // at all.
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

            return new LiveStatusCardBinding((ConstraintLayout) view, btnCall, ivRegion,
                    rivHomeVideoRecommendAvatar, svga, tvLiveStatus, tvNickname, tvRegion);
        }
        // Reached only through a break, so id always names a missing view at this point.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static LiveStatusCardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static LiveStatusCardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view itself. The manual addView keeps the return value
        // equal to the card root, so bind casts and searches the right view.
        View root = inflater.inflate(R.layout.cs, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
