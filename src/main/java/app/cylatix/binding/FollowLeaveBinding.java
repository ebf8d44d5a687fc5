/*
 * Binds a layout holding two text buttons, a linear content container and an avatar image to typed
 * fields. inflate builds the tree and hands it to bind; bind checks the four children in field
 * order and builds an instance only when all are present, otherwise it throws naming the first
 * missing ID. bind can also be applied to a tree inflated elsewhere, as long as its root is a
 * ConstraintLayout.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class FollowLeaveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnFollowAndLeave;

  @NonNull
  public final TextView btnLeave;

  @NonNull
  public final LinearLayout contentView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  private FollowLeaveBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnFollowAndLeave, @NonNull TextView btnLeave,
      @NonNull LinearLayout contentView, @NonNull AppCompatImageView ivAvatar) {
    this.rootView = rootView;
    this.btnFollowAndLeave = btnFollowAndLeave;
    this.btnLeave = btnLeave;
    this.contentView = contentView;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowLeaveBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent and no attach, the root has no container layout params and the caller must
    // add getRoot() somewhere itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowLeaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.el, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowLeaveBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // Each ID is stored before its lookup, so a break leaves id on the failing child: if
      // btnFollowAndLeave is found and btnLeave is not, the message names R.id.et even when the
      // later two are also absent.
      id = R.id.ef;
      TextView btnFollowAndLeave = ViewBindings.findChildViewById(rootView, R.id.ef);
      if (btnFollowAndLeave == null) {
        break missingId;
      }

      id = R.id.et;
      TextView btnLeave = ViewBindings.findChildViewById(rootView, R.id.et);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.jx;
      LinearLayout contentView = ViewBindings.findChildViewById(rootView, R.id.jx);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.s2;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, R.id.s2);
      if (ivAvatar == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FollowLeaveBinding((ConstraintLayout) rootView, btnFollowAndLeave, btnLeave,
          contentView, ivAvatar);
    }
    // Reached only through a break, so id always names the child whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
