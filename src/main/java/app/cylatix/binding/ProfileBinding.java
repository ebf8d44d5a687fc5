/*
 * Binds layout uw, whose root is a FrameLayout, to 29 typed public view fields used to fill and
 * wire a profile-style screen. inflate creates the tree and passes the root to bind. bind resolves
 * every field by id in a fixed order and stops at the first id it cannot find, throwing
 * NullPointerException with that resource's name. The private constructor is therefore reached
 * only with all 29 views present. Callers read the fields directly; the class keeps no other
 * state.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class ProfileBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnFollowers;

  @NonNull
  public final LinearLayout btnFollowing;

  @NonNull
  public final LinearLayout btnIdCopy;

  @NonNull
  public final LinearLayout btnMoments;

  @NonNull
  public final LinearLayout btnVisitor;

  @NonNull
  public final ConstraintLayout itemBackpack;

  @NonNull
  public final TextView itemBlackList;

  @NonNull
  public final TextView itemContactUs;

  @NonNull
  public final TextView itemLevel;

  @NonNull
  public final TextView itemSetting;

  @NonNull
  public final TextView itemTask;

  @NonNull
  public final ConstraintLayout itemWallet;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivEdit;

  @NonNull
  public final AppCompatImageView ivRegion;

  @NonNull
  public final AppCompatImageView ivVip;

  @NonNull
  public final LinearLayout layoutCoinsContent;

  @NonNull
  public final ConstraintLayout layoutVip;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvFamily;

  @NonNull
  public final TextView tvFollowersNum;

  @NonNull
  public final TextView tvFollowingNum;

  @NonNull
  public final TextView tvMoments;

  @NonNull
  public final TextView tvMyCoins;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNoVip;

  @NonNull
  public final AppCompatTextView tvTipTime;

  @NonNull
  public final TextView tvUserId;

  @NonNull
  public final TextView tvVisitorNum;

  /**
   * No argument is checked here; the non-null guarantee comes only from bind, so any other caller
   * would have to uphold it itself.
   */
  private ProfileBinding(@NonNull FrameLayout rootView, @NonNull LinearLayout btnFollowers,
      @NonNull LinearLayout btnFollowing, @NonNull LinearLayout btnIdCopy,
      @NonNull LinearLayout btnMoments, @NonNull LinearLayout btnVisitor,
      @NonNull ConstraintLayout itemBackpack, @NonNull TextView itemBlackList,
      @NonNull TextView itemContactUs, @NonNull TextView itemLevel, @NonNull TextView itemSetting,
      @NonNull TextView itemTask, @NonNull ConstraintLayout itemWallet,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivEdit,
      @NonNull AppCompatImageView ivRegion, @NonNull AppCompatImageView ivVip,
      @NonNull LinearLayout layoutCoinsContent, @NonNull ConstraintLayout layoutVip,
      @NonNull TextView tvAge, @NonNull TextView tvFamily, @NonNull TextView tvFollowersNum,
      @NonNull TextView tvFollowingNum, @NonNull TextView tvMoments, @NonNull TextView tvMyCoins,
      @NonNull TextView tvNickname, @NonNull TextView tvNoVip,
      @NonNull AppCompatTextView tvTipTime, @NonNull TextView tvUserId,
      @NonNull TextView tvVisitorNum) {
    this.rootView = rootView;
    this.btnFollowers = btnFollowers;
    this.btnFollowing = btnFollowing;
    this.btnIdCopy = btnIdCopy;
    this.btnMoments = btnMoments;
    this.btnVisitor = btnVisitor;
    this.itemBackpack = itemBackpack;
    this.itemBlackList = itemBlackList;
    this.itemContactUs = itemContactUs;
    this.itemLevel = itemLevel;
    this.itemSetting = itemSetting;
    this.itemTask = itemTask;
    this.itemWallet = itemWallet;
    this.ivAvatar = ivAvatar;
    this.ivEdit = ivEdit;
    this.ivRegion = ivRegion;
    this.ivVip = ivVip;
    this.layoutCoinsContent = layoutCoinsContent;
    this.layoutVip = layoutVip;
    this.tvAge = tvAge;
    this.tvFamily = tvFamily;
    this.tvFollowersNum = tvFollowersNum;
    this.tvFollowingNum = tvFollowingNum;
    this.tvMoments = tvMoments;
    this.tvMyCoins = tvMyCoins;
    this.tvNickname = tvNickname;
    this.tvNoVip = tvNoVip;
    this.tvTipTime = tvTipTime;
    this.tvUserId = tvUserId;
    this.tvVisitorNum = tvVisitorNum;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach; attaching is done by the explicit addView below,
    // which requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.uw, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      // The lookups run in this fixed order, so when several ids are missing only the first in
      // this sequence is reported, and fixing it can expose the next one on the following run.
      id = R.id.eg;
      LinearLayout btnFollowers = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowers == null) {
        break missingId;
      }

      id = R.id.eh;
      LinearLayout btnFollowing = ViewBindings.findChildViewById(rootView, id);
      if (btnFollowing == null) {
        break missingId;
      }

      id = R.id.em;
      LinearLayout btnIdCopy = ViewBindings.findChildViewById(rootView, id);
      if (btnIdCopy == null) {
        break missingId;
      }

      id = R.id.f9;
      LinearLayout btnMoments = ViewBindings.findChildViewById(rootView, id);
      if (btnMoments == null) {
        break missingId;
      }

      id = R.id.g2;
      LinearLayout btnVisitor = ViewBindings.findChildViewById(rootView, id);
      if (btnVisitor == null) {
        break missingId;
      }

      id = R.id.rg;
      // findChildViewById returns the generic type the local asks for, so a view of the wrong
      // class under this id fails with ClassCastException on assignment, not with the missing-view
      // exception.
      ConstraintLayout itemBackpack = ViewBindings.findChildViewById(rootView, id);
      if (itemBackpack == null) {
        break missingId;
      }

      id = R.id.rh;
      TextView itemBlackList = ViewBindings.findChildViewById(rootView, id);
      if (itemBlackList == null) {
        break missingId;
      }

      id = R.id.r5;
      TextView itemContactUs = ViewBindings.findChildViewById(rootView, id);
      if (itemContactUs == null) {
        break missingId;
      }

      id = R.id.r9;
      TextView itemLevel = ViewBindings.findChildViewById(rootView, id);
      if (itemLevel == null) {
        break missingId;
      }

      id = R.id.rs;
      TextView itemSetting = ViewBindings.findChildViewById(rootView, id);
      if (itemSetting == null) {
        break missingId;
      }

      id = R.id.rc;
      TextView itemTask = ViewBindings.findChildViewById(rootView, id);
      if (itemTask == null) {
        break missingId;
      }

      id = R.id.rv;
      ConstraintLayout itemWallet = ViewBindings.findChildViewById(rootView, id);
      if (itemWallet == null) {
        break missingId;
      }

      id = R.id.wc;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.wn;
      AppCompatImageView ivEdit = ViewBindings.findChildViewById(rootView, id);
      if (ivEdit == null) {
        break missingId;
      }

      id = R.id.x3;
      AppCompatImageView ivRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivRegion == null) {
        break missingId;
      }

      id = R.id.w2;
      AppCompatImageView ivVip = ViewBindings.findChildViewById(rootView, id);
      if (ivVip == null) {
        break missingId;
      }

      id = R.id.xc;
      LinearLayout layoutCoinsContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutCoinsContent == null) {
        break missingId;
      }

      id = R.id.xf;
      ConstraintLayout layoutVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutVip == null) {
        break missingId;
      }

      // The tv lookups do not follow alphabetical id order (ajs comes before ad_), so the
      // reporting order follows this sequence, not the ids.
      id = R.id.ajs;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.ad_;
      TextView tvFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvFamily == null) {
        break missingId;
      }

      id = R.id.adf;
      TextView tvFollowersNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowersNum == null) {
        break missingId;
      }

      id = R.id.adg;
      TextView tvFollowingNum = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowingNum == null) {
        break missingId;
      }

      id = R.id.afq;
      TextView tvMoments = ViewBindings.findChildViewById(rootView, id);
      if (tvMoments == null) {
        break missingId;
      }

      id = R.id.afy;
      TextView tvMyCoins = ViewBindings.findChildViewById(rootView, id);
      if (tvMyCoins == null) {
        break missingId;
      }

      id = R.id.aku;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.ag7;
      TextView tvNoVip = ViewBindings.findChildViewById(rootView, id);
      if (tvNoVip == null) {
        break missingId;
      }

      id = R.id.aid;
      // This is the only lookup that requires an AppCompatTextView; a plain TextView under
      // R.id.aid passes the null check only to fail the implicit cast.
      AppCompatTextView tvTipTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTipTime == null) {
        break missingId;
      }

      id = R.id.ayx;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      id = R.id.aj7;
      TextView tvVisitorNum = ViewBindings.findChildViewById(rootView, id);
      if (tvVisitorNum == null) {
        break missingId;
      }

      // The arguments are positional, and many share the type TextView, so reordering them would
      // still compile but would assign views to the wrong fields; they must match the
      // constructor's parameter order.
      return new ProfileBinding((FrameLayout) rootView, btnFollowers, btnFollowing, btnIdCopy,
          btnMoments, btnVisitor, itemBackpack, itemBlackList, itemContactUs, itemLevel,
          itemSetting, itemTask, itemWallet, ivAvatar, ivEdit, ivRegion, ivVip, layoutCoinsContent,
          layoutVip, tvAge, tvFamily, tvFollowersNum, tvFollowingNum, tvMoments, tvMyCoins,
          tvNickname, tvNoVip, tvTipTime, tvUserId, tvVisitorNum);
    }
    // For example, if every view up to tvMyCoins is found but R.id.aku is absent, id still holds
    // R.id.aku, and the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
