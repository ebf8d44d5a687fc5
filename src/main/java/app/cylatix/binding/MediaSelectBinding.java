/*
 * Wraps the media_select layout, whose FrameLayout root holds two image views and a frame view
 * found under the ids qb, w1 and iv_frame. inflate creates the layout and passes it to bind. bind
 * looks the three ids up in that order and builds the immutable binding only if all are present;
 * otherwise it throws a NullPointerException naming the first absent one.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.cylatix.sugar.R;

/** Binding for a thumbnail with a selection frame (media_select). */
public final class MediaSelectBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivVideoPlay;

  @NonNull
  public final View ivFrame;

  private MediaSelectBinding(@NonNull FrameLayout rootView, @NonNull ImageView imageView, @NonNull ImageView ivVideoPlay, @NonNull View ivFrame) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.ivVideoPlay = ivVideoPlay;
    this.ivFrame = ivFrame;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MediaSelectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MediaSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.media_select, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MediaSelectBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qb;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }
      id = R.id.w1;
      ImageView ivVideoPlay = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlay == null) {
        break missingId;
      }
      id = R.id.iv_frame;
      View ivFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivFrame == null) {
        break missingId;
      }
      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException even though all children were found.
      return new MediaSelectBinding((FrameLayout) rootView, imageView, ivVideoPlay, ivFrame);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
