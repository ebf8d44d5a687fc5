/*
 * Binds an image and two text views under the LinearLayout root of the app's layout d9. The three
 * ids come from three different R classes: the image's from the R imported at the top, text1's
 * from the app's own R, and text2's from another library's R. bind checks them in that order and
 * throws a NullPointerException naming the first one missing. inflate builds the tree and then
 * calls bind.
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

import com.yalantis.ucrop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ImageTextBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final TextView text1;

  @NonNull
  public final TextView text2;

  private ImageTextBinding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView image,
      @NonNull TextView text1, @NonNull TextView text2) {
    this.rootView = rootView;
    this.image = image;
    this.text1 = text1;
    this.text2 = text2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is neither parented nor given container
    // layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named with its full package because the imported R belongs to a different
    // package.
    View root = inflater.inflate(app.cylatix.sugar.R.layout.d9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ImageTextBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.image;
      // The cast assumes the view with this id is an AppCompatImageView; a plain ImageView under
      // the same id would throw ClassCastException.
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.a_y;
      TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text1 == null) {
        break missingId;
      }

      // Only the numeric id matters to the lookup, so an id declared in another library's R still
      // matches a view in this layout that carries it.
      id = com.youth.banner.R.id.text2;
      TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (text2 == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed.
      return new ImageTextBinding((LinearLayout) rootView, image, text1, text2);
    }
    // Reached only through a break, with id set to the lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
