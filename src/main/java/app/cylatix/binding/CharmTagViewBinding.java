/*
 * Gives typed access to the background, icon and text of the charm_tag_view layout, whose root is
 * a ConstraintLayout. inflate builds the tree, adds it to the parent only when attachToParent is
 * true, and passes it to bind. bind finds bg_charm, iv_charm and tv_charm in that order and builds
 * the binding only if all three exist; otherwise it throws a NullPointerException with the name of
 * the first missing id.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.cylatix.sugar.R;

/** Binding for the charm tag (charm_tag_view). */
public final class CharmTagViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A plain View, so the lookup accepts a view of any type with id bg_charm.
   */
  @NonNull
  public final View bgCharm;

  @NonNull
  public final ImageView ivCharm;

  @NonNull
  public final TextView tvCharm;

  private CharmTagViewBinding(@NonNull ConstraintLayout rootView, @NonNull View bgCharm, @NonNull ImageView ivCharm, @NonNull TextView tvCharm) {
    this.rootView = rootView;
    this.bgCharm = bgCharm;
    this.ivCharm = ivCharm;
    this.tvCharm = tvCharm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CharmTagViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharmTagViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params here; attaching is left to the check below.
    View root = inflater.inflate(R.layout.charm_tag_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharmTagViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_charm;
      View bgCharm = ViewBindings.findChildViewById(rootView, id);
      if (bgCharm == null) {
        break missingId;
      }
      id = R.id.iv_charm;
      ImageView ivCharm = ViewBindings.findChildViewById(rootView, id);
      if (ivCharm == null) {
        break missingId;
      }
      id = R.id.tv_charm;
      TextView tvCharm = ViewBindings.findChildViewById(rootView, id);
      if (tvCharm == null) {
        break missingId;
      }
      // The cast throws ClassCastException unless the root is a ConstraintLayout.
      return new CharmTagViewBinding((ConstraintLayout) rootView, bgCharm, ivCharm, tvCharm);
    }
    // Names the last id tried, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
