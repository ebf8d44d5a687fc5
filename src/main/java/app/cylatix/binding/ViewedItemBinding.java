/*
 * Binds the viewed_item layout, a ConstraintLayout with one required child under ivUser, held as a
 * plain View. inflate builds the row and passes it to bind. bind throws a NullPointerException
 * with the resource name when the child is absent and otherwise wraps the root.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.cylatix.sugar.R;

/** The "who viewed me" row; ivUser marks new visitors. */
public final class ViewedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final View ivUser;

  private ViewedItemBinding(@NonNull ConstraintLayout rootView, @NonNull View ivUser) {
    this.rootView = rootView;
    this.ivUser = ivUser;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.viewed_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewedItemBinding bind(@NonNull View rootView) {
    // With a single lookup no labelled block is needed; the id is kept in a local so the error
    // message can name it.
    int id = R.id.ivUser;
    View ivUser = ViewBindings.findChildViewById(rootView, id);
    if (ivUser == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    // The root is cast rather than searched, so the view passed in must itself be the
    // ConstraintLayout.
    return new ViewedItemBinding((ConstraintLayout) rootView, ivUser);
  }
}
