/*
 * Binds a ConstraintLayout-rooted layout holding an AppCompatImageView and a TextView. inflate
 * builds the tree, and bind either finds both children or throws, naming the first one absent.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yalantis.ucrop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageCountBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView tvNum;

  private ImageCountBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
      @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.image = image;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageCountBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is taken from the app's R, spelled out in full because the imported R refers to
    // the ucrop library's class.
    View root = inflater.inflate(app.cylatix.sugar.R.layout.cv, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageCountBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Plain R here is the ucrop library's R because of the import, so image is looked up by that
      // library's id. The tvNum lookup below must qualify the app's R explicitly.
      id = R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.agb;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      return new ImageCountBinding((ConstraintLayout) rootView, image, tvNum);
    }
    // Reached only through a break, with id still holding the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
