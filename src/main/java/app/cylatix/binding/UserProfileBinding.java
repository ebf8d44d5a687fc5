/*
 * Typed holder for a large layout: four text views, two inner containers, a row of five image
 * slots and several other images and texts. inflate builds the tree from the layout resource and
 * always ends in bind. bind looks up all 24 children by id in one fixed order and passes them,
 * with the root, to the private constructor. If any lookup finds nothing, bind stops at that point
 * and throws with the missing id's name, so a returned holder never has a null field.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class UserProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as TextView, so the view at this id in the layout must be a TextView or a subclass for
   * the assignment in bind to succeed. The same holds for btnFollow, btnGift and btnRemind.
   */
  @NonNull
  public final TextView btnChat;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView btnGift;

  @NonNull
  public final TextView btnRemind;

  @NonNull
  public final ConstraintLayout contentView;

  /**
   * An inner container that bind finds by its own id. It is distinct from the root and from
   * contentView, even though all three are ConstraintLayouts.
   */
  @NonNull
  public final ConstraintLayout giftContainerView;

  @NonNull
  public final AppCompatImageView icon1;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivCity;

  /**
   * ivGift1 through ivGift5 are five separate fields, each found by its own id. There is no array,
   * so code that fills them by position has to name each field.
   */
  @NonNull
  public final AppCompatImageView ivGift1;

  @NonNull
  public final AppCompatImageView ivGift2;

  @NonNull
  public final AppCompatImageView ivGift3;

  @NonNull
  public final AppCompatImageView ivGift4;

  @NonNull
  public final AppCompatImageView ivGift5;

  @NonNull
  public final AppCompatImageView ivGiftArrow;

  @NonNull
  public final AppCompatImageView ivMenu;

  @NonNull
  public final AppCompatImageView ivReport;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvDesc;

  /**
   * Declared as an AppCompatImageView, and bind looks it up with that type, so the layout must
   * place an image view at this id.
   */
  @NonNull
  public final AppCompatImageView tvGender;

  @NonNull
  public final TextView tvGiftNum;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvUserId;

  /**
   * Private, and called only from bind, which passes the root and then the 24 looked-up views in
   * the same order as the parameters.
   */
  private UserProfileBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnChat,
      @NonNull TextView btnFollow, @NonNull TextView btnGift, @NonNull TextView btnRemind,
      @NonNull ConstraintLayout contentView,
      @NonNull ConstraintLayout giftContainerView, @NonNull AppCompatImageView icon1,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivCity,
      @NonNull AppCompatImageView ivGift1, @NonNull AppCompatImageView ivGift2,
      @NonNull AppCompatImageView ivGift3, @NonNull AppCompatImageView ivGift4,
      @NonNull AppCompatImageView ivGift5, @NonNull AppCompatImageView ivGiftArrow,
      @NonNull AppCompatImageView ivMenu, @NonNull AppCompatImageView ivReport,
      @NonNull TextView tvAge, @NonNull TextView tvDesc, @NonNull AppCompatImageView tvGender,
      @NonNull TextView tvGiftNum, @NonNull TextView tvGiftTitle, @NonNull TextView tvNickName,
      @NonNull TextView tvUserId) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.btnFollow = btnFollow;
    this.btnGift = btnGift;
    this.btnRemind = btnRemind;
    this.contentView = contentView;
    this.giftContainerView = giftContainerView;
    this.icon1 = icon1;
    this.ivAvatar = ivAvatar;
    this.ivCity = ivCity;
    this.ivGift1 = ivGift1;
    this.ivGift2 = ivGift2;
    this.ivGift3 = ivGift3;
    this.ivGift4 = ivGift4;
    this.ivGift5 = ivGift5;
    this.ivGiftArrow = ivGiftArrow;
    this.ivMenu = ivMenu;
    this.ivReport = ivReport;
    this.tvAge = tvAge;
    this.tvDesc = tvDesc;
    this.tvGender = tvGender;
    this.tvGiftNum = tvGiftNum;
    this.tvGiftTitle = tvGiftTitle;
    this.tvNickName = tvNickName;
    this.tvUserId = tvUserId;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout parameters only; the root is attached by hand below.
    View root = inflater.inflate(R.layout.ex, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block over 24 lookups: the first null breaks out with id still set to that view's
    // id, and no later lookup runs. Example: if everything up to ivGift2 is found and the view at
    // R.id.tc is missing, the message names tc, and tf through aj0 are never checked.
    missingId: {
      id = R.id.e5;
      // findChildViewById returns null when no view below rootView has the id. A view of the wrong
      // class instead fails the cast on assignment with ClassCastException.
      TextView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.ee;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }

      id = R.id.ej;
      TextView btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }

      id = R.id.fo;
      TextView btnRemind = ViewBindings.findChildViewById(rootView, id);
      if (btnRemind == null) {
        break missingId;
      }

      id = R.id.jx;
      ConstraintLayout contentView = ViewBindings.findChildViewById(rootView, id);
      if (contentView == null) {
        break missingId;
      }

      id = R.id.p2;
      ConstraintLayout giftContainerView = ViewBindings.findChildViewById(rootView, id);
      if (giftContainerView == null) {
        break missingId;
      }

      id = R.id.q1;
      AppCompatImageView icon1 = ViewBindings.findChildViewById(rootView, id);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.s2;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.so;
      AppCompatImageView ivCity = ViewBindings.findChildViewById(rootView, id);
      if (ivCity == null) {
        break missingId;
      }

      // The five gift slots are looked up in order, from ta to te, so the first missing slot is
      // the one reported.
      id = R.id.ta;
      AppCompatImageView ivGift1 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift1 == null) {
        break missingId;
      }

      id = R.id.tb;
      AppCompatImageView ivGift2 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift2 == null) {
        break missingId;
      }

      id = R.id.tc;
      AppCompatImageView ivGift3 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift3 == null) {
        break missingId;
      }

      id = R.id.td;
      AppCompatImageView ivGift4 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift4 == null) {
        break missingId;
      }

      id = R.id.te;
      AppCompatImageView ivGift5 = ViewBindings.findChildViewById(rootView, id);
      if (ivGift5 == null) {
        break missingId;
      }

      id = R.id.tf;
      AppCompatImageView ivGiftArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftArrow == null) {
        break missingId;
      }

      id = R.id.ud;
      AppCompatImageView ivMenu = ViewBindings.findChildViewById(rootView, id);
      if (ivMenu == null) {
        break missingId;
      }

      id = R.id.v8;
      AppCompatImageView ivReport = ViewBindings.findChildViewById(rootView, id);
      if (ivReport == null) {
        break missingId;
      }

      id = R.id.abi;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.acq;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Looked up as AppCompatImageView to match the field type, so a TextView at this id fails
      // the cast here.
      id = R.id.adm;
      AppCompatImageView tvGender = ViewBindings.findChildViewById(rootView, id);
      if (tvGender == null) {
        break missingId;
      }

      id = R.id.adv;
      TextView tvGiftNum = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNum == null) {
        break missingId;
      }

      id = R.id.adx;
      TextView tvGiftTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = R.id.ag1;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.aj0;
      TextView tvUserId = ViewBindings.findChildViewById(rootView, id);
      if (tvUserId == null) {
        break missingId;
      }

      // The arguments must stay in constructor order. Many share a type, so swapping two TextViews
      // or two AppCompatImageViews still compiles but binds each field to the wrong view. The root
      // is cast to ConstraintLayout, so a tree with another root type fails with
      // ClassCastException.
      return new UserProfileBinding((ConstraintLayout) rootView, btnChat, btnFollow, btnGift,
          btnRemind, contentView, giftContainerView, icon1, ivAvatar, ivCity, ivGift1, ivGift2,
          ivGift3, ivGift4, ivGift5, ivGiftArrow, ivMenu, ivReport, tvAge, tvDesc, tvGender,
          tvGiftNum, tvGiftTitle, tvNickName, tvUserId);
    }
    // Turns the id that failed into its resource name for the message. It is reached only through
    // a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
