/*
 * Holds typed references to the twelve views of layout R.layout.vf, whose root is a
 * ConstraintLayout. An instance comes either from inflate, which builds the view tree and then
 * calls bind, or from bind on a tree that already exists. bind looks up each view by id in a fixed
 * order and stops at the first one that is missing, throwing a NullPointerException that names its
 * resource. The private constructor runs only after every lookup has succeeded, so every public
 * field is non-null once an instance exists.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cylatix.sugar.R;

import com.syveza.app.mvp.view.GiftView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiftPanelBinding2 implements ViewBinding {
  /**
   * Root of the inflated or bound tree; callers reach it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSendGift;

  @NonNull
  public final GiftView gvIM;

  @NonNull
  public final ImageView ivRecharge;

  @NonNull
  public final LinearLayout llGiftRadio;

  @NonNull
  public final LinearLayout llGiftRecharge;

  @NonNull
  public final RadioButton rbtnGift1;

  @NonNull
  public final RadioButton rbtnGift11;

  @NonNull
  public final RadioButton rbtnGift33;

  @NonNull
  public final RadioButton rbtnGift77;

  @NonNull
  public final RadioGroup rgGift;

  @NonNull
  public final TextView tvGiftTitle;

  @NonNull
  public final TextView tvYueXiaBalance;

  /**
   * Private so that instances can only come from bind, which has already found every view passed
   * here; the constructor just stores them.
   */
  private GiftPanelBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView btnSendGift,
      @NonNull GiftView gvIM, @NonNull ImageView ivRecharge, @NonNull LinearLayout llGiftRadio,
      @NonNull LinearLayout llGiftRecharge, @NonNull RadioButton rbtnGift1,
      @NonNull RadioButton rbtnGift11, @NonNull RadioButton rbtnGift33,
      @NonNull RadioButton rbtnGift77, @NonNull RadioGroup rgGift, @NonNull TextView tvGiftTitle,
      @NonNull TextView tvYueXiaBalance) {
    this.rootView = rootView;
    this.btnSendGift = btnSendGift;
    this.gvIM = gvIM;
    this.ivRecharge = ivRecharge;
    this.llGiftRadio = llGiftRadio;
    this.llGiftRecharge = llGiftRecharge;
    this.rbtnGift1 = rbtnGift1;
    this.rbtnGift11 = rbtnGift11;
    this.rbtnGift33 = rbtnGift33;
    this.rbtnGift77 = rbtnGift77;
    this.rgGift = rgGift;
    this.tvGiftTitle = tvGiftTitle;
    this.tvYueXiaBalance = tvYueXiaBalance;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static GiftPanelBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing true for attachToParent with a null parent fails with a NullPointerException at
   * addView.
   */
  @NonNull
  public static GiftPanelBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attachToRoot false, so the inflater can take layout params from it
    // without attaching anything. Attaching is done just below, so this method always gets back
    // the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.vf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if an id is missing the exception is thrown after the root
    // has already been added to the parent.
    return bind(root);
  }

  /**
   * Works on any tree that contains the twelve ids, whether it was inflated here or elsewhere.
   * rootView must itself be a ConstraintLayout, or the final cast throws ClassCastException.
   */
  @NonNull
  public static GiftPanelBinding2 bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the exception.
    int id;
    // A labeled block: each failed lookup breaks out to the throw below, and a full set of lookups
    // returns from inside. For example, if R.id.y7 is missing, then btnSendGift, gvIM and
    // ivRecharge have already been found, id holds R.id.y7, the later ids are never searched, and
    // the message names R.id.y7.
    missingId: {
      id = R.id.ft;
      // findChildViewById searches the views below rootView, not rootView itself, and returns null
      // when no view has the id. The cast assumes this layout gives the id to a TextView.
      TextView btnSendGift = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSendGift == null) {
        break missingId;
      }

      id = R.id.pg;
      GiftView gvIM = (GiftView) ViewBindings.findChildViewById(rootView, id);
      if (gvIM == null) {
        break missingId;
      }

      id = R.id.v3;
      ImageView ivRecharge = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRecharge == null) {
        break missingId;
      }

      id = R.id.y7;
      LinearLayout llGiftRadio = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGiftRadio == null) {
        break missingId;
      }

      id = R.id.y8;
      LinearLayout llGiftRecharge = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (llGiftRecharge == null) {
        break missingId;
      }

      id = R.id.a49;
      RadioButton rbtnGift1 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbtnGift1 == null) {
        break missingId;
      }

      id = R.id.a4_;
      RadioButton rbtnGift11 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbtnGift11 == null) {
        break missingId;
      }

      id = R.id.a4a;
      RadioButton rbtnGift33 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbtnGift33 == null) {
        break missingId;
      }

      id = R.id.a4b;
      RadioButton rbtnGift77 = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (rbtnGift77 == null) {
        break missingId;
      }

      id = R.id.a4x;
      RadioGroup rgGift = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (rgGift == null) {
        break missingId;
      }

      id = R.id.adx;
      TextView tvGiftTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftTitle == null) {
        break missingId;
      }

      id = R.id.ajp;
      TextView tvYueXiaBalance = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvYueXiaBalance == null) {
        break missingId;
      }

      // Reached only when all twelve lookups have found a view.
      return new GiftPanelBinding2((ConstraintLayout) rootView, btnSendGift, gvIM, ivRecharge,
          llGiftRadio, llGiftRecharge, rbtnGift1, rbtnGift11, rbtnGift33, rbtnGift77, rgGift,
          tvGiftTitle, tvYueXiaBalance);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message names
    // the missing view rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
