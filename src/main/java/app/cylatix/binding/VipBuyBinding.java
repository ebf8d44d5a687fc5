/*
 * Binds a layout with a ConstraintLayout root to eight required views: a TextView named btnBuy, a
 * content ConstraintLayout, two AppCompatImageViews, a Media3 PlayerView and three more TextViews.
 * The three-argument inflate inflates against an optional parent, attaches by hand when asked, and
 * hands the root to bind. bind resolves the eight IDs in field order, mixing the app's R with two
 * library R classes for content and icon. It constructs the binding only when every view is found.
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
import androidx.media3.ui.PlayerView;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VipBuyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBuy;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * The PlayerView is only located here; attaching a player to it and releasing that player are
   * left to the caller.
   */
  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView vip;

  private VipBuyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBuy,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView icon,
      @NonNull AppCompatImageView ivClose, @NonNull PlayerView playerView,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice, @NonNull TextView vip) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.content = content;
    this.icon = icon;
    this.ivClose = ivClose;
    this.playerView = playerView;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
    this.vip = vip;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipBuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipBuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app R imported above; parent only supplies LayoutParams because
    // attachToRoot is false.
    View root = inflater.inflate(R.layout.g0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipBuyBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookup order btnBuy, content, icon, ivClose, playerView, tvOriginalPrice, tvPrice, vip
      // decides which ID is reported when several are absent, since only the first failure is ever
      // seen.
      id = R.id.e0;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      // content and icon use fully qualified library R classes while the other IDs come from the
      // app R; all of them are plain ints by the time the lookup runs.
      id = com.yalantis.ucrop.R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.youth.banner.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sp;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.a39;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.agg;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      // The same R.id.agk constant also serves as tvPrice in CoinPriceBinding2 and
      // CharacterDetailBinding; each binding searches only under its own root view.
      id = R.id.agk;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.b0q;
      TextView vip = ViewBindings.findChildViewById(rootView, id);
      if (vip == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root view is not a ConstraintLayout.
      return new VipBuyBinding((ConstraintLayout) rootView, btnBuy, content, icon, ivClose,
          playerView, tvOriginalPrice, tvPrice, vip);
    }
    // The error is built from the resource name, so logs show a readable entry rather than the raw
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
