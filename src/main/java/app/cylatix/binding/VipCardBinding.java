/*
 * Binds a VIP card laid out in a ConstraintLayout: a confirm button, avatar and cover images,
 * duration, nickname and content text, a LinearLayout coupon area and an inner ConstraintLayout.
 * The inflate overloads create the layout and pass its root to bind. Bind resolves the eight
 * children by id in a fixed order, leaves at the first one missing with its id, and otherwise
 * builds the instance with every field set.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class VipCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvVipContent;

  @NonNull
  public final LinearLayout viewCallCoupon;

  /**
   * A ConstraintLayout inside the root ConstraintLayout, kept separate from the root returned by
   * getRoot.
   */
  @NonNull
  public final ConstraintLayout vipView;

  private VipCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivCover, @NonNull TextView tvDuration,
      @NonNull TextView tvNickname, @NonNull TextView tvVipContent,
      @NonNull LinearLayout viewCallCoupon, @NonNull ConstraintLayout vipView) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.tvDuration = tvDuration;
    this.tvNickname = tvNickname;
    this.tvVipContent = tvVipContent;
    this.viewCallCoupon = viewCallCoupon;
    this.vipView = vipView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipCardBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, so the caller must set layout
    // params when adding it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating without attaching returns the card's own root, which is the view bind needs; the
    // parent only supplies layout params.
    View root = inflater.inflate(R.layout.ui, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipCardBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.g_;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.wc;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // SvgaCoverBinding also uses R.id.wl for its cover image; each lookup searches only under
      // its own root, so sharing the id does not clash.
      id = R.id.wl;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.akh;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.aku;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.aj4;
      TextView tvVipContent = ViewBindings.findChildViewById(rootView, id);
      if (tvVipContent == null) {
        break missingId;
      }

      // Lookups run in constructor order; if every view up to tvVipContent is found but the coupon
      // area is not, id holds R.id.b0c when the block is left.
      id = R.id.b0c;
      LinearLayout viewCallCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewCallCoupon == null) {
        break missingId;
      }

      id = R.id.b0u;
      ConstraintLayout vipView = ViewBindings.findChildViewById(rootView, id);
      if (vipView == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout; any other root type throws a
      // ClassCastException rather than the missing-view error.
      return new VipCardBinding((ConstraintLayout) rootView, btnConfirm, ivAvatar, ivCover,
          tvDuration, tvNickname, tvVipContent, viewCallCoupon, vipView);
    }
    // getResourceName turns the stored id into its package:type/name form, so the message names
    // the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
