/*
 * Binds the R.layout.a1t layout to typed references for twelve children of its ConstraintLayout
 * root: two Media3 DefaultTimeBar widgets, five AppCompatImageViews, four TextViews and a nested
 * ConstraintLayout. inflate creates the view tree and hands it to bind. bind checks the children
 * one by one in a fixed order. It either returns a binding holding all twelve or throws a
 * NullPointerException with the resource name of the first missing ID.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.DefaultTimeBar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class MusicPlayerBinding2 implements ViewBinding {
    /**
     * Exposed through getRoot as a ConstraintLayout, the narrower return type that overriding
     * ViewBinding.getRoot allows.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout clVolume;
    public final DefaultTimeBar exoPlayer;
    public final AppCompatImageView ivNext;
    public final AppCompatImageView ivPlayPause;
    public final AppCompatImageView ivPrevious;
    public final AppCompatImageView ivSound;
    public final AppCompatImageView ivVolume;
    public final TextView tvCurrentTime;
    public final TextView tvSongName;
    public final TextView tvTotalTime;
    public final TextView tvVolume;
    public final DefaultTimeBar volume;

    /**
     * Private; bind is the only caller, so every field holds a view that has already been checked
     * to be non-null.
     */
    private MusicPlayerBinding2(
            ConstraintLayout rootView,
            ConstraintLayout clVolume,
            DefaultTimeBar exoPlayer,
            AppCompatImageView ivNext,
            AppCompatImageView ivPlayPause,
            AppCompatImageView ivPrevious,
            AppCompatImageView ivSound,
            AppCompatImageView ivVolume,
            TextView tvCurrentTime,
            TextView tvSongName,
            TextView tvTotalTime,
            TextView tvVolume,
            DefaultTimeBar volume) {
        this.rootView = rootView;
        this.clVolume = clVolume;
        this.exoPlayer = exoPlayer;
        this.ivNext = ivNext;
        this.ivPlayPause = ivPlayPause;
        this.ivPrevious = ivPrevious;
        this.ivSound = ivSound;
        this.ivVolume = ivVolume;
        this.tvCurrentTime = tvCurrentTime;
        this.tvSongName = tvSongName;
        this.tvTotalTime = tvTotalTime;
        this.tvVolume = tvVolume;
        this.volume = volume;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Delegates with a null parent and no attaching, so the returned root has no parent.
     */
    public static MusicPlayerBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MusicPlayerBinding2 inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout root that bind needs.
        // Attaching, when asked for, is done by addView afterwards and needs a non-null parent.
        View view = inflater.inflate(R.layout.a1t, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static MusicPlayerBinding2 bind(View rootView) {
        // Holds the ID of the lookup in progress; after a break it identifies the view that was
        // not found.
        int id;
        missingId:
        {
            id = R.id.j5;
            ConstraintLayout clVolume = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (clVolume == null) {
                break missingId;
            }

            id = R.id.n4;
            // The two DefaultTimeBar lookups, this one and volume, are told apart only by ID.
            // Swapping their IDs in the layout would swap the fields without any error.
            DefaultTimeBar exoPlayer = (DefaultTimeBar) ViewBindings.findChildViewById(rootView, id);
            if (exoPlayer == null) {
                break missingId;
            }

            id = R.id.un;
            AppCompatImageView ivNext = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.uz;
            AppCompatImageView ivPlayPause = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPause == null) {
                break missingId;
            }

            id = R.id.v1;
            AppCompatImageView ivPrevious = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivPrevious == null) {
                break missingId;
            }

            id = R.id.vg;
            AppCompatImageView ivSound = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivSound == null) {
                break missingId;
            }

            id = R.id.w7;
            AppCompatImageView ivVolume = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivVolume == null) {
                break missingId;
            }

            id = R.id.acm;
            TextView tvCurrentTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCurrentTime == null) {
                break missingId;
            }

            id = R.id.ahu;
            TextView tvSongName = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvSongName == null) {
                break missingId;
            }

            id = R.id.aiq;
            TextView tvTotalTime = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTotalTime == null) {
                break missingId;
            }

            id = R.id.aj8;
            TextView tvVolume = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvVolume == null) {
                break missingId;
            }

            id = R.id.b0y;
            DefaultTimeBar volume = (DefaultTimeBar) ViewBindings.findChildViewById(rootView, id);
            if (volume == null) {
                break missingId;
            }

            // All twelve checks passed. rootView is cast to ConstraintLayout here, so a root of
            // another type fails with ClassCastException.
            return new MusicPlayerBinding2(
                    (ConstraintLayout) rootView,
                    clVolume,
                    exoPlayer,
                    ivNext,
                    ivPlayPause,
                    ivPrevious,
                    ivSound,
                    ivVolume,
                    tvCurrentTime,
                    tvSongName,
                    tvTotalTime,
                    tvVolume,
                    volume);
        }
        // Example: a layout missing only R.id.aiq passes the first nine checks and breaks at
        // tvTotalTime with id equal to R.id.aiq. The message carries that ID's resource name, and
        // the IDs after it are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
