/*
 * Binds a ConstraintLayout-rooted layout with two TextViews, image and tvNickName. bind requires
 * both and throws a NullPointerException naming the first id not found.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yalantis.ucrop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageNickBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView image;

  @NonNull
  public final TextView tvNickName;

  private ImageNickBinding(@NonNull ConstraintLayout rootView, @NonNull TextView image,
      @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.image = image;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageNickBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageNickBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and the tvNickName id are qualified with the app's R because the imported R is
    // the ucrop library's.
    View root = inflater.inflate(app.cylatix.sugar.R.layout.c3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageNickBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.image;
      // The view under this id is cast to TextView, so a view of any other class here throws
      // ClassCastException rather than the missing-view error.
      TextView image = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.ag1;
      TextView tvNickName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      // Construction happens only after both null checks have passed, so neither public field is
      // ever null.
      return new ImageNickBinding((ConstraintLayout) rootView, image, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
