/*
 * Inflates the R.layout.uh layout and collects thirteen of its child views into public final
 * fields, so callers reach them without their own findViewById calls. Both inflate overloads end
 * in bind. bind looks up each view by id in a fixed order inside a labeled block. The first lookup
 * that returns null skips the constructor call, and the method throws with that id's resource
 * name. A finished instance holds the root ConstraintLayout, which getRoot returns, and its view
 * references never change after construction.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class CallInviteBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView btnAccept;

  @NonNull
  public final FrameLayout btnRefuse;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final ImageView ivRegion;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final ConstraintLayout priceFreeTipView;

  @NonNull
  public final TextView tvCallStatus;

  @NonNull
  public final TextView tvFreeNum;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvPriceFreeTip;

  /**
   * Private, so bind is the only way to build an instance, and every field is non-null by the time
   * it exists; the parameter order must stay in step with the call at the end of bind.
   */
  private CallInviteBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnAccept, @NonNull FrameLayout btnRefuse,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCover, @NonNull ImageView ivPrice,
      @NonNull ImageView ivRegion, @NonNull PlayerView playerView,
      @NonNull ConstraintLayout priceFreeTipView, @NonNull TextView tvCallStatus,
      @NonNull TextView tvFreeNum, @NonNull TextView tvNickname, @NonNull TextView tvPrice,
      @NonNull TextView tvPriceFreeTip) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnRefuse = btnRefuse;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivPrice = ivPrice;
    this.ivRegion = ivRegion;
    this.playerView = playerView;
    this.priceFreeTipView = priceFreeTipView;
    this.tvCallStatus = tvCallStatus;
    this.tvFreeNum = tvFreeNum;
    this.tvNickname = tvNickname;
    this.tvPrice = tvPrice;
    this.tvPriceFreeTip = tvPriceFreeTip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallInviteBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root's XML layout params are not resolved
    // against any container and the caller must add getRoot to a parent itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallInviteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params; attachToRoot is
    // false and attaching is done by hand below, so bind always receives this layout's root rather
    // than the parent.
    View root = inflater.inflate(R.layout.uh, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallInviteBinding bind(@NonNull View rootView) {
    // Declared outside the block so that after a break it still holds the id whose lookup failed,
    // which the error message below reads.
    int id;
    missingId: {
      // Each step sets id before its lookup, and this statement order decides which missing view
      // is reported: if both R.id.g3 and R.id.gi are absent, only R.id.g3 appears in the
      // exception.
      id = R.id.g3;
      // If a view with this id exists but is not an AppCompatImageView, the cast throws
      // ClassCastException instead of the missing-view error.
      AppCompatImageView btnAccept = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.gi;
      FrameLayout btnRefuse = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.wc;
      ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.wl;
      ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.x1;
      ImageView ivPrice = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.x3;
      ImageView ivRegion = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRegion == null) {
        break missingId;
      }

      id = R.id.a39;
      // The view at R.id.a39 must be a Media3 PlayerView or a subclass of it, or this cast fails.
      PlayerView playerView = (PlayerView) ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.a3f;
      ConstraintLayout priceFreeTipView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (priceFreeTipView == null) {
        break missingId;
      }

      id = R.id.ak9;
      TextView tvCallStatus = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.adh;
      TextView tvFreeNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvFreeNum == null) {
        break missingId;
      }

      id = R.id.aku;
      TextView tvNickname = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.aky;
      TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.akz;
      TextView tvPriceFreeTip = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvPriceFreeTip == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeeded; the root itself is cast to
      // ConstraintLayout, so a layout whose root is another type fails here.
      return new CallInviteBinding((ConstraintLayout) rootView, btnAccept, btnRefuse, ivAvatar,
          ivCover, ivPrice, ivRegion, playerView, priceFreeTipView, tvCallStatus, tvFreeNum,
          tvNickname, tvPrice, tvPriceFreeTip);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message, and it
    // throws Resources.NotFoundException if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
