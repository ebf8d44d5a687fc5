/*
 * Holds typed references to the views of one layout whose top element is a LinearLayout, so
 * callers reach them without repeated lookups. Either inflate overload loads the layout and passes
 * the new view to bind. bind finds twenty-one required child views by id in a fixed order, stops
 * at the first one that is absent and throws NullPointerException naming it, and otherwise passes
 * them all to the private constructor. Every reference is final and set once there, so a binding
 * stays tied to the single view tree it was built from; a different tree needs another bind call.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.cylatix.syveza.chatroom.view.ChatRoomGiftComboView;
import app.cylatix.syveza.chatroom.view.ChatRoomGiftSendView;
import app.cylatix.syveza.chatroom.view.ChatRoomLuckyGiftResultAnimView;

import com.yalantis.ucrop.R;

public final class GiftPanelBinding implements ViewBinding {
  /**
   * Root of the tree, kept private and exposed through getRoot; bind casts the view it receives to
   * LinearLayout, so the layout's top element must be one.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and every public view field below is non-null once constructed, because bind reaches the
   * constructor only after every lookup has succeeded.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ConstraintLayout contentView;

  @NonNull
  public final ChatRoomGiftComboView giftComboView;

  @NonNull
  public final View giftIndicator;

  @NonNull
  public final ConstraintLayout giftTitleView;

  @NonNull
  public final ConstraintLayout giftView;

  @NonNull
  public final ViewPager2 giftViewPager;

  @NonNull
  public final AppCompatImageView ivBackpack;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final ChatRoomLuckyGiftResultAnimView luckyGiftAnimContainer;

  @NonNull
  public final View luckyGiftIndicator;

  @NonNull
  public final RecyclerView micView;

  @NonNull
  public final ChatRoomGiftSendView sendView;

  @NonNull
  public final ConstraintLayout tabGift;

  @NonNull
  public final ConstraintLayout tabLucky;

  @NonNull
  public final ConstraintLayout tabVip;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvGift;

  @NonNull
  public final TextView tvLuckyGift;

  @NonNull
  public final TextView tvVipGift;

  @NonNull
  public final View vipGiftIndicator;

  /**
   * Private so that instances come only from bind, which has already checked that every argument
   * exists in rootView's tree.
   */
  private GiftPanelBinding(@NonNull LinearLayout rootView, @NonNull ConstraintLayout content,
      @NonNull ConstraintLayout contentView, @NonNull ChatRoomGiftComboView giftComboView,
      @NonNull View giftIndicator, @NonNull ConstraintLayout giftTitleView,
      @NonNull ConstraintLayout giftView, @NonNull ViewPager2 giftViewPager,
      @NonNull AppCompatImageView ivBackpack, @NonNull AppCompatImageView ivMore,
      @NonNull ChatRoomLuckyGiftResultAnimView luckyGiftAnimContainer,
      @NonNull View luckyGiftIndicator, @NonNull RecyclerView micView,
      @NonNull ChatRoomGiftSendView sendView, @NonNull ConstraintLayout tabGift,
      @NonNull ConstraintLayout tabLucky, @NonNull ConstraintLayout tabVip, @NonNull TextView tvCoin,
      @NonNull TextView tvGift, @NonNull TextView tvLuckyGift, @NonNull TextView tvVipGift,
      @NonNull View vipGiftIndicator) {
    this.rootView = rootView;
    this.content = content;
    this.contentView = contentView;
    this.giftComboView = giftComboView;
    this.giftIndicator = giftIndicator;
    this.giftTitleView = giftTitleView;
    this.giftView = giftView;
    this.giftViewPager = giftViewPager;
    this.ivBackpack = ivBackpack;
    this.ivMore = ivMore;
    this.luckyGiftAnimContainer = luckyGiftAnimContainer;
    this.luckyGiftIndicator = luckyGiftIndicator;
    this.micView = micView;
    this.sendView = sendView;
    this.tabGift = tabGift;
    this.tabLucky = tabLucky;
    this.tabVip = tabVip;
    this.tvCoin = tvCoin;
    this.tvGift = tvGift;
    this.tvLuckyGift = tvLuckyGift;
    this.tvVipGift = tvVipGift;
    this.vipGiftIndicator = vipGiftIndicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same view that was given to bind; callers that inflated without attaching add
    // this view to a container themselves.
    return rootView;
  }

  @NonNull
  public static GiftPanelBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes get no LayoutParams from a container, so
    // whoever adds it later must supply its own.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftPanelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because passing true would make inflate return the parent
    // instead of the new root, and bind would then search the wrong tree. The parent is still used
    // to build the root's LayoutParams.
    View root = inflater.inflate(app.cylatix.sugar.R.layout.eh, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks children up with ViewBindings.findChildViewById, which searches the descendants of
   * rootView but not rootView itself, and returns null when rootView is not a ViewGroup, so in
   * that case the first lookup already fails.
   */
  @NonNull
  public static GiftPanelBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // A failed lookup breaks out of this block. The success path returns from inside it, so the
    // statements after the block run only when a view is missing, with id still holding the id
    // that failed.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.jx;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.p1;
      ChatRoomGiftComboView giftComboView = ViewBindings.findChildViewById(rootView, id);
      if (giftComboView == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.p3;
      View giftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (giftIndicator == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.p5;
      ConstraintLayout giftTitleView = ViewBindings.findChildViewById(rootView, id);
      if (giftTitleView == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.p6;
      ConstraintLayout giftView = ViewBindings.findChildViewById(rootView, id);
      if (giftView == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.p7;
      ViewPager2 giftViewPager = ViewBindings.findChildViewById(rootView, id);
      if (giftViewPager == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.sb;
      AppCompatImageView ivBackpack = ViewBindings.findChildViewById(rootView, id);
      if (ivBackpack == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.ui;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.z7;
      ChatRoomLuckyGiftResultAnimView luckyGiftAnimContainer = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftAnimContainer == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.za;
      View luckyGiftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftIndicator == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.a0j;
      RecyclerView micView = ViewBindings.findChildViewById(rootView, id);
      if (micView == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.a7h;
      ChatRoomGiftSendView sendView = ViewBindings.findChildViewById(rootView, id);
      if (sendView == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.a9v;
      ConstraintLayout tabGift = ViewBindings.findChildViewById(rootView, id);
      if (tabGift == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.a_1;
      ConstraintLayout tabLucky = ViewBindings.findChildViewById(rootView, id);
      if (tabLucky == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.a_7;
      ConstraintLayout tabVip = ViewBindings.findChildViewById(rootView, id);
      if (tabVip == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.acd;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.adt;
      TextView tvGift = ViewBindings.findChildViewById(rootView, id);
      if (tvGift == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.afa;
      TextView tvLuckyGift = ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGift == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.aj5;
      TextView tvVipGift = ViewBindings.findChildViewById(rootView, id);
      if (tvVipGift == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.b0s;
      View vipGiftIndicator = ViewBindings.findChildViewById(rootView, id);
      if (vipGiftIndicator == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayout, even when every
      // child was found.
      return new GiftPanelBinding((LinearLayout) rootView, content, contentView, giftComboView,
          giftIndicator, giftTitleView, giftView, giftViewPager, ivBackpack, ivMore,
          luckyGiftAnimContainer, luckyGiftIndicator, micView, sendView, tabGift, tabLucky, tabVip,
          tvCoin, tvGift, tvLuckyGift, tvVipGift, vipGiftIndicator);
    }
    // Only the first gap is reported: if tvCoin and tvGift were both absent, the sequence stops at
    // tvCoin, so only tvCoin's resource name appears in the message and later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
