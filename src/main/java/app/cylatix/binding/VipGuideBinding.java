/*
 * Binds R.layout.us to seventeen child views under a ConstraintLayout root: four plain background
 * views, two LinearLayout buttons, an SVGAImageView, eight TextViews, a FrameLayout and a nested
 * ConstraintLayout. inflate sends the inflated root to bind, which looks each child up in field
 * order and builds the binding only when all are found. The first absent id ends the search with a
 * NullPointerException naming it. The nested vipGuide is a separate field from the root returned
 * by getRoot.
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
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

public final class VipGuideBinding implements ViewBinding {
  /**
   * Holds the view passed to bind, not the nested vipGuide layout. getRoot returns this one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bgOval1;

  @NonNull
  public final View bgOval2;

  @NonNull
  public final View bgOval3;

  @NonNull
  public final View bgVip;

  @NonNull
  public final LinearLayout btnGoddessMatch;

  @NonNull
  public final LinearLayout btnMatch;

  @NonNull
  public final SVGAImageView svga;

  @NonNull
  public final TextView tvCoupon;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvGoddessMatch;

  @NonNull
  public final TextView tvGoddessMatchPrice;

  @NonNull
  public final TextView tvMatch;

  @NonNull
  public final TextView tvMatchPrice;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvVipDiscount;

  @NonNull
  public final FrameLayout viewCoupon;

  /**
   * A ConstraintLayout found by id under the root. It is a separate field from rootView even
   * though both share a type.
   */
  @NonNull
  public final ConstraintLayout vipGuide;

  /**
   * Takes eighteen parameters in fixed order, root first. Several share the View or TextView
   * types, so bind must pass them in this exact order for each field to match its id; a swap would
   * compile silently.
   */
  private VipGuideBinding(@NonNull ConstraintLayout rootView, @NonNull View bgOval1,
      @NonNull View bgOval2, @NonNull View bgOval3, @NonNull View bgVip,
      @NonNull LinearLayout btnGoddessMatch, @NonNull LinearLayout btnMatch,
      @NonNull SVGAImageView svga, @NonNull TextView tvCoupon, @NonNull TextView tvDiscount,
      @NonNull TextView tvGoddessMatch, @NonNull TextView tvGoddessMatchPrice,
      @NonNull TextView tvMatch, @NonNull TextView tvMatchPrice, @NonNull TextView tvTitle,
      @NonNull TextView tvVipDiscount, @NonNull FrameLayout viewCoupon,
      @NonNull ConstraintLayout vipGuide) {
    this.rootView = rootView;
    this.bgOval1 = bgOval1;
    this.bgOval2 = bgOval2;
    this.bgOval3 = bgOval3;
    this.bgVip = bgVip;
    this.btnGoddessMatch = btnGoddessMatch;
    this.btnMatch = btnMatch;
    this.svga = svga;
    this.tvCoupon = tvCoupon;
    this.tvDiscount = tvDiscount;
    this.tvGoddessMatch = tvGoddessMatch;
    this.tvGoddessMatchPrice = tvGoddessMatchPrice;
    this.tvMatch = tvMatch;
    this.tvMatchPrice = tvMatchPrice;
    this.tvTitle = tvTitle;
    this.tvVipDiscount = tvVipDiscount;
    this.viewCoupon = viewCoupon;
    this.vipGuide = vipGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipGuideBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipGuideBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself, so the returned root is always this layout. A
    // non-null parent only supplies layout params, and the addView below needs parent to be
    // non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.us, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipGuideBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id tracks the lookup in progress. For example, if bgOval1 through bgVip are found but
      // btnGoddessMatch is missing, id is R.id.ek at the break, and the message names that entry.
      id = R.id.d8;
      View bgOval1 = ViewBindings.findChildViewById(rootView, id);
      if (bgOval1 == null) {
        break missingId;
      }

      id = R.id.d9;
      View bgOval2 = ViewBindings.findChildViewById(rootView, id);
      if (bgOval2 == null) {
        break missingId;
      }

      id = R.id.d_;
      View bgOval3 = ViewBindings.findChildViewById(rootView, id);
      if (bgOval3 == null) {
        break missingId;
      }

      id = R.id.db;
      View bgVip = ViewBindings.findChildViewById(rootView, id);
      if (bgVip == null) {
        break missingId;
      }

      id = R.id.ek;
      LinearLayout btnGoddessMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnGoddessMatch == null) {
        break missingId;
      }

      id = R.id.f1;
      LinearLayout btnMatch = ViewBindings.findChildViewById(rootView, id);
      if (btnMatch == null) {
        break missingId;
      }

      id = R.id.a9j;
      // SVGAImageView comes from the com.opensource.svgaplayer package. The generic lookup casts
      // to it, so a view of another class under R.id.a9j throws ClassCastException.
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.ack;
      TextView tvCoupon = ViewBindings.findChildViewById(rootView, id);
      if (tvCoupon == null) {
        break missingId;
      }

      id = R.id.acy;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      id = R.id.ady;
      TextView tvGoddessMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvGoddessMatch == null) {
        break missingId;
      }

      id = R.id.adz;
      TextView tvGoddessMatchPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvGoddessMatchPrice == null) {
        break missingId;
      }

      id = R.id.afe;
      TextView tvMatch = ViewBindings.findChildViewById(rootView, id);
      if (tvMatch == null) {
        break missingId;
      }

      id = R.id.aff;
      TextView tvMatchPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvMatchPrice == null) {
        break missingId;
      }

      id = R.id.aif;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.ayz;
      TextView tvVipDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDiscount == null) {
        break missingId;
      }

      id = R.id.b06;
      FrameLayout viewCoupon = ViewBindings.findChildViewById(rootView, id);
      if (viewCoupon == null) {
        break missingId;
      }

      id = R.id.b0v;
      // This is the last lookup. Passing it means all seventeen children exist, and the root cast
      // on the next statement is the only remaining failure point.
      ConstraintLayout vipGuide = ViewBindings.findChildViewById(rootView, id);
      if (vipGuide == null) {
        break missingId;
      }

      return new VipGuideBinding((ConstraintLayout) rootView, bgOval1, bgOval2, bgOval3, bgVip,
          btnGoddessMatch, btnMatch, svga, tvCoupon, tvDiscount, tvGoddessMatch,
          tvGoddessMatchPrice, tvMatch, tvMatchPrice, tvTitle, tvVipDiscount, viewCoupon,
          vipGuide);
    }
    // Only reached by a break, so id holds the identifier of the view that was not found.
    // getResourceName turns it into a readable package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
