/*
 * Inflates or wraps layout R.layout.bm and holds its root ConstraintLayout, an ImageView and a
 * View in final fields set once by the private constructor. Both inflate overloads end in bind,
 * which looks up each child by id in a fixed order and either builds the binding or throws, naming
 * the first id it did not find.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cylatix.sugar.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AvatarHeadBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final View vHeadMessageActive;

  private AvatarHeadBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar,
      @NonNull View vHeadMessageActive) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.vHeadMessageActive = vHeadMessageActive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AvatarHeadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AvatarHeadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, and attaching is done by addView below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.bm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AvatarHeadBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id is set before each lookup so that the throw after the block names the view that was
      // missing.
      id = R.id.s2;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.s2);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.azg;
      View vHeadMessageActive = ViewBindings.findChildViewById(rootView, R.id.azg);
      if (vHeadMessageActive == null) {
        break missingId;
      }

      return new AvatarHeadBinding((ConstraintLayout) rootView, ivAvatar, vHeadMessageActive);
    }
    // Example: if ivAvatar is found and R.id.azg is absent, id holds R.id.azg and its full
    // resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
