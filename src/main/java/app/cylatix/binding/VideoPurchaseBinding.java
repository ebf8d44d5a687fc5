/*
 * Binds R.layout.f8, a ConstraintLayout root, to seven final fields: a buy label, an
 * AspectRatioFrameLayout, a close image, a media3 PlayerView, and coin and price labels. inflate
 * hands the root to bind, which checks the seven children in order and throws NullPointerException
 * naming the first absent one. No player or media is configured here; the binding only exposes the
 * views.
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
import androidx.media3.ui.AspectRatioFrameLayout;
import androidx.media3.ui.PlayerView;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class VideoPurchaseBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnBuy;

  /**
   * Its id comes from the com.yalantis.ucrop R class rather than the app's own R, as bind shows.
   */
  @NonNull
  public final AspectRatioFrameLayout content;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvOriginalPrice;

  @NonNull
  public final TextView tvPrice;

  private VideoPurchaseBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnBuy,
      @NonNull AspectRatioFrameLayout content, @NonNull AppCompatImageView ivClose,
      @NonNull PlayerView playerView, @NonNull TextView tvCoin,
      @NonNull TextView tvOriginalPrice, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.btnBuy = btnBuy;
    this.content = content;
    this.ivClose = ivClose;
    this.playerView = playerView;
    this.tvCoin = tvCoin;
    this.tvOriginalPrice = tvOriginalPrice;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VideoPurchaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VideoPurchaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false during inflation, so the root returned by the inflater is the
    // layout itself. Attaching is a separate call that requires a non-null parent.
    View root = inflater.inflate(R.layout.f8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VideoPurchaseBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.e0;
      TextView btnBuy = ViewBindings.findChildViewById(rootView, id);
      if (btnBuy == null) {
        break missingId;
      }

      // The id is read from com.yalantis.ucrop.R instead of app.cylatix.sugar.R. If this lookup
      // fails, the reported name is whatever that id resolves to in this view's resources.
      id = com.yalantis.ucrop.R.id.content;
      AspectRatioFrameLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.sp;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // PlayerView is assigned through the generic lookup, so a view of another class at R.id.a39
      // throws ClassCastException instead of taking the missing-id path.
      id = R.id.a39;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.acd;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.agg;
      TextView tvOriginalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalPrice == null) {
        break missingId;
      }

      id = R.id.agk;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // Constructor argument order must match the parameter list. tvCoin, tvOriginalPrice and
      // tvPrice are all TextViews, so a swap would still compile but bind the wrong views.
      return new VideoPurchaseBinding((ConstraintLayout) rootView, btnBuy, content, ivClose,
          playerView, tvCoin, tvOriginalPrice, tvPrice);
    }
    // Only a break reaches here, so id is the identifier of the first child not found, for example
    // R.id.acd when tvCoin is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
