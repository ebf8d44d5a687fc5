/*
 * Inflates or wraps layout R.layout.cz, whose root is a LinearLayout, and exposes an
 * AppCompatImageView and a TextView from it. bind checks the two ids in order, image first, and
 * returns only when both are present; otherwise it throws with the resource name of the first one
 * missing.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import app.cylatix.sugar.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageNumBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView imageView;

  @NonNull
  public final TextView tvNum;

  private ImageNumBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView imageView,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageNumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageNumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching keeps the parent's layout params; addView
    // below then attaches the view, which needs a non-null parent.
    View root = inflater.inflate(R.layout.cz, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageNumBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.qb;
      AppCompatImageView imageView = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.qb);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.agb;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.agb);
      if (tvNum == null) {
        break missingId;
      }

      // This cast needs the root view to be a LinearLayout, not a ConstraintLayout.
      return new ImageNumBinding((LinearLayout) rootView, imageView, tvNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
