/*
 * Binds the R.layout.cn layout to typed references for sixteen child views under a
 * ConstraintLayout root, among them an SVGAImageView, a nested RecyclerView and an
 * AppCompatImageView. Callers either inflate through one of the two inflate overloads or pass an
 * existing root to bind. Every path ends in bind's ordered lookups. These build the binding only
 * when all sixteen views are found, and otherwise throw a NullPointerException naming the first
 * absent ID.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

import com.opensource.svgaplayer.SVGAImageView;

public final class FeedItemBinding implements ViewBinding {
    /**
     * Returned by getRoot; the root is kept apart from the public child fields and is reached
     * through the ViewBinding interface.
     */
    private final ConstraintLayout rootView;

    public final FrameLayout btnCall;
    public final LinearLayout btnChat;
    public final LinearLayout btnLike;
    public final ImageView ivAvatar;
    public final ImageView ivLike;
    public final ImageView ivMore;
    public final AppCompatImageView ivVideoCover;
    public final ImageView ivVideoPlay;
    public final ConstraintLayout mediaContent;
    public final RecyclerView pictureRecyclerView;
    public final SVGAImageView svga;
    public final TextView tvContent;
    public final TextView tvLike;
    public final TextView tvNickName;
    public final ImageView tvRegion;
    public final TextView tvTranslate;

    /**
     * Only bind calls this, passing views it has already checked, so each public field is non-null
     * for the life of the binding.
     */
    private FeedItemBinding(
            ConstraintLayout rootView,
            FrameLayout btnCall,
            LinearLayout btnChat,
            LinearLayout btnLike,
            ImageView ivAvatar,
            ImageView ivLike,
            ImageView ivMore,
            AppCompatImageView ivVideoCover,
            ImageView ivVideoPlay,
            ConstraintLayout mediaContent,
            RecyclerView pictureRecyclerView,
            SVGAImageView svga,
            TextView tvContent,
            TextView tvLike,
            TextView tvNickName,
            ImageView tvRegion,
            TextView tvTranslate) {
        this.rootView = rootView;
        this.btnCall = btnCall;
        this.btnChat = btnChat;
        this.btnLike = btnLike;
        this.ivAvatar = ivAvatar;
        this.ivLike = ivLike;
        this.ivMore = ivMore;
        this.ivVideoCover = ivVideoCover;
        this.ivVideoPlay = ivVideoPlay;
        this.mediaContent = mediaContent;
        this.pictureRecyclerView = pictureRecyclerView;
        this.svga = svga;
        this.tvContent = tvContent;
        this.tvLike = tvLike;
        this.tvNickName = tvNickName;
        this.tvRegion = tvRegion;
        this.tvTranslate = tvTranslate;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Produces an unattached item whose root layout_ attributes are not resolved against any
     * parent.
     */
    public static FeedItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FeedItemBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Returns the layout root, not parent, because attachToRoot is false; parent still
        // provides layout params when it is non-null. With attachToParent true the root is added
        // to parent afterwards, so parent must not be null in that case.
        View view = inflater.inflate(R.layout.cn, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Each of the sixteen steps sets id, looks the view up among rootView's children and breaks
     * out on null. The order of the steps decides which ID is reported when several are missing.
     */
    public static FeedItemBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.btnCall;
            // A view that has this ID but a different class ends in ClassCastException, not in the
            // missing-view message; the same holds for every lookup below.
            FrameLayout btnCall = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnCall == null) {
                break missingId;
            }

            id = R.id.e5;
            LinearLayout btnChat = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnChat == null) {
                break missingId;
            }

            id = R.id.ev;
            LinearLayout btnLike = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
            if (btnLike == null) {
                break missingId;
            }

            id = R.id.s2;
            ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivAvatar == null) {
                break missingId;
            }

            id = R.id.u8;
            ImageView ivLike = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivLike == null) {
                break missingId;
            }

            id = R.id.ui;
            ImageView ivMore = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivMore == null) {
                break missingId;
            }

            id = R.id.w0;
            AppCompatImageView ivVideoCover = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVideoCover == null) {
                break missingId;
            }

            id = R.id.w1;
            ImageView ivVideoPlay = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVideoPlay == null) {
                break missingId;
            }

            id = R.id.a05;
            ConstraintLayout mediaContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (mediaContent == null) {
                break missingId;
            }

            id = R.id.a35;
            RecyclerView pictureRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (pictureRecyclerView == null) {
                break missingId;
            }

            id = R.id.a9j;
            SVGAImageView svga = (SVGAImageView) ViewBindings.findChildViewById(rootView, id);
            if (svga == null) {
                break missingId;
            }

            id = R.id.ach;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.af3;
            TextView tvLike = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvLike == null) {
                break missingId;
            }

            id = R.id.ag1;
            TextView tvNickName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvNickName == null) {
                break missingId;
            }

            id = R.id.ah4;
            ImageView tvRegion = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvRegion == null) {
                break missingId;
            }

            id = R.id.ais;
            TextView tvTranslate = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTranslate == null) {
                break missingId;
            }

            // Reached only after all sixteen lookups succeed; the root is cast here, last of all.
            return new FeedItemBinding(
                    (ConstraintLayout) rootView,
                    btnCall,
                    btnChat,
                    btnLike,
                    ivAvatar,
                    ivLike,
                    ivMore,
                    ivVideoCover,
                    ivVideoPlay,
                    mediaContent,
                    pictureRecyclerView,
                    svga,
                    tvContent,
                    tvLike,
                    tvNickName,
                    tvRegion,
                    tvTranslate);
        }
        // Example: if every view up to svga is present but R.id.ach is absent, the check for
        // tvContent breaks out with id holding R.id.ach. The exception text is then the fixed
        // prefix followed by that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
