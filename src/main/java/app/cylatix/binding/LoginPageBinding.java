/*
 * Binds a layout whose root is a ConstraintLayout and keeps six required descendants as public
 * final fields: two FrameLayouts, two TextViews and two ImageViews. inflate builds the tree from
 * R.layout.a0y and delegates to bind. bind looks up the six ids in field order and throws a
 * NullPointerException naming the first one that is absent. A returned instance therefore has
 * every field set, and getRoot gives back the view that bind received.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LoginPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnDeviceLogin;

  @NonNull
  public final FrameLayout btnGoogleLogin;

  @NonNull
  public final TextView btnMore;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPhone;

  @NonNull
  public final TextView tvAgreement;

  private LoginPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout btnDeviceLogin, @NonNull FrameLayout btnGoogleLogin,
      @NonNull TextView btnMore, @NonNull ImageView ivCover, @NonNull ImageView ivPhone,
      @NonNull TextView tvAgreement) {
    this.rootView = rootView;
    this.btnDeviceLogin = btnDeviceLogin;
    this.btnGoogleLogin = btnGoogleLogin;
    this.btnMore = btnMore;
    this.ivCover = ivCover;
    this.ivPhone = ivPhone;
    this.tvAgreement = tvAgreement;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginPageBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the returned root is detached and the caller
    // must add it to a window or container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LoginPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a0y, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each assignment from findChildViewById is a generic cast. A view that exists under the right
   * id but has a different class, say a plain View at R.id.f_, fails with ClassCastException
   * rather than the missing-view error.
   */
  @NonNull
  public static LoginPageBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.ga;
      FrameLayout btnDeviceLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnDeviceLogin == null) {
        break missingId;
      }

      id = R.id.gc;
      FrameLayout btnGoogleLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnGoogleLogin == null) {
        break missingId;
      }

      id = R.id.f_;
      TextView btnMore = ViewBindings.findChildViewById(rootView, id);
      if (btnMore == null) {
        break missingId;
      }

      id = R.id.wl;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ww;
      ImageView ivPhone = ViewBindings.findChildViewById(rootView, id);
      if (ivPhone == null) {
        break missingId;
      }

      id = R.id.ajt;
      TextView tvAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvAgreement == null) {
        break missingId;
      }

      return new LoginPageBinding((ConstraintLayout) rootView, btnDeviceLogin, btnGoogleLogin,
          btnMore, ivCover, ivPhone, tvAgreement);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is built only on the failure path, after a break has left the labelled block.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
