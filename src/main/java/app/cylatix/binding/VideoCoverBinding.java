/*
 * Binds layout d0, whose root is a FrameLayout, to an AppCompatImageView and an ImageView. inflate
 * creates the tree and passes the root to bind. bind finds both views by id and builds the binding
 * only when both exist; otherwise it throws NullPointerException naming the missing id.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class VideoCoverBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatImageView defaultImageView;

  @NonNull
  public final ImageView ivVideoPlay;

  private VideoCoverBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatImageView defaultImageView, @NonNull ImageView ivVideoPlay) {
    this.rootView = rootView;
    this.defaultImageView = defaultImageView;
    this.ivVideoPlay = ivVideoPlay;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoCoverBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and is attached only by the addView below, which needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.d0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoCoverBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      // defaultImageView is looked up first, so if both ids are missing the message names R.id.kl.
      id = R.id.kl;
      AppCompatImageView defaultImageView = ViewBindings.findChildViewById(rootView, id);
      if (defaultImageView == null) {
        break missingId;
      }

      id = R.id.w1;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }

      // The root must be a FrameLayout, matching getRoot's return type, or the cast throws
      // ClassCastException.
      return new VideoCoverBinding((FrameLayout) rootView, defaultImageView, ivVideoPlay);
    }
    // Reached only after a failed lookup, with id still set to R.id.kl or R.id.w1, whichever was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
