/*
 * Binds a layout whose root is a LinearLayout and exposes seven required descendants: a Banner
 * with a CircleIndicator, an SVGAPlayer, a RecyclerView, two TextViews and an AppCompatImageView.
 * inflate inflates R.layout.ft and delegates to bind. bind resolves each id in field order and
 * returns a binding only when all seven exist; otherwise it throws a NullPointerException naming
 * the first id it could not find. No view is created or configured here, so callers set up the
 * banner, player and list through the public fields.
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
import androidx.recyclerview.widget.RecyclerView;

import app.cylatix.sugar.R;

import com.opensource.svgaplayer.SVGAPlayer;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RechargeProductDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Banner banner;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final CircleIndicator circleIndicator;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView productRecyclerView;

  @NonNull
  public final SVGAPlayer svga;

  @NonNull
  public final TextView tvCountDownTimer;

  private RechargeProductDialogBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull TextView btnConfirm, @NonNull CircleIndicator circleIndicator,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView productRecyclerView,
      @NonNull SVGAPlayer svga, @NonNull TextView tvCountDownTimer) {
    this.rootView = rootView;
    this.banner = banner;
    this.btnConfirm = btnConfirm;
    this.circleIndicator = circleIndicator;
    this.ivClose = ivClose;
    this.productRecyclerView = productRecyclerView;
    this.svga = svga;
    this.tvCountDownTimer = tvCountDownTimer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeProductDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeProductDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false in this call, so inflate returns the layout's own LinearLayout root
    // rather than parent, and that root is what bind expects to search.
    View root = inflater.inflate(R.layout.ft, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeProductDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.cu;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.e8;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.hl;
      CircleIndicator circleIndicator = ViewBindings.findChildViewById(rootView, id);
      if (circleIndicator == null) {
        break missingId;
      }

      // The same R.id.sp constant serves ivClose in IntegralDialogBinding. The search stays within
      // rootView's subtree, so the two layouts do not interfere.
      id = R.id.sp;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.a3g;
      RecyclerView productRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (productRecyclerView == null) {
        break missingId;
      }

      id = R.id.a9j;
      SVGAPlayer svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }

      id = R.id.acj;
      TextView tvCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvCountDownTimer == null) {
        break missingId;
      }

      // The LinearLayout cast comes after all seven lookups, so a root of another class surfaces
      // as ClassCastException instead of the missing-view message.
      return new RechargeProductDialogBinding((LinearLayout) rootView, banner, btnConfirm,
          circleIndicator, ivClose, productRecyclerView, svga, tvCountDownTimer);
    }
    // Reached only through a break, when id holds the failing lookup's id; for example, it is
    // R.id.a9j if the SVGAPlayer alone is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
