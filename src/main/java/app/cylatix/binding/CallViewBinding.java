/*
 * Holds typed references to the nineteen child views of layout v0, which sit under a
 * ConstraintLayout root. These mix platform widgets with views from the svgaplayer,
 * loading-indicator and media3 UI libraries. inflate creates the layout and passes it to bind.
 * bind requires every one of the nineteen ids to resolve, because none is optional, and then hands
 * them all to the private constructor. Callers read the views through the public final fields,
 * which never change after construction.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

import com.opensource.svgaplayer.SVGAImageView;
import com.wang.avi.AVLoadingIndicatorView;

public final class CallViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Found under id g3. The separate ImageView with id wa is held in ivAccept, so these are two
   * distinct views.
   */
  @NonNull
  public final AppCompatImageView btnAccept;

  /**
   * Typed as a FrameLayout container, like btnRefuse, so only ViewGroup and View methods are
   * available on it without a cast.
   */
  @NonNull
  public final FrameLayout btnCall;

  /**
   * A third-party view bound the same way as the platform widgets, so the layout must declare this
   * class or a subclass under id e1 for the typed assignment in bind to succeed.
   */
  @NonNull
  public final SVGAImageView btnCallSvga;

  @NonNull
  public final FrameLayout btnRefuse;

  @NonNull
  public final CardView cardSmall;

  @NonNull
  public final ImageView ivAccept;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final ImageView ivPrice;

  @NonNull
  public final ImageView ivRegion;

  @NonNull
  public final AVLoadingIndicatorView loadview;

  @NonNull
  public final PlayerView playerView;

  @NonNull
  public final TextureView ttSmall;

  @NonNull
  public final TextView tvCallStatus;

  /**
   * Typed as a LinearLayout despite the tv prefix, so it has no setText; any text it shows belongs
   * to its children.
   */
  @NonNull
  public final LinearLayout tvLiveStatus;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvText;

  @NonNull
  public final ImageView videoCover;

  /**
   * Only bind calls this, and only after every lookup has returned a non-null view, which is what
   * lets each parameter carry NonNull.
   */
  private CallViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView btnAccept, @NonNull FrameLayout btnCall,
      @NonNull SVGAImageView btnCallSvga, @NonNull FrameLayout btnRefuse,
      @NonNull CardView cardSmall, @NonNull ImageView ivAccept, @NonNull ImageView ivAvatar,
      @NonNull ImageView ivCover, @NonNull ImageView ivPrice, @NonNull ImageView ivRegion,
      @NonNull AVLoadingIndicatorView loadview, @NonNull PlayerView playerView,
      @NonNull TextureView ttSmall, @NonNull TextView tvCallStatus,
      @NonNull LinearLayout tvLiveStatus, @NonNull TextView tvNickname, @NonNull TextView tvPrice,
      @NonNull TextView tvText, @NonNull ImageView videoCover) {
    this.rootView = rootView;
    this.btnAccept = btnAccept;
    this.btnCall = btnCall;
    this.btnCallSvga = btnCallSvga;
    this.btnRefuse = btnRefuse;
    this.cardSmall = cardSmall;
    this.ivAccept = ivAccept;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.ivPrice = ivPrice;
    this.ivRegion = ivRegion;
    this.loadview = loadview;
    this.playerView = playerView;
    this.ttSmall = ttSmall;
    this.tvCallStatus = tvCallStatus;
    this.tvLiveStatus = tvLiveStatus;
    this.tvNickname = tvNickname;
    this.tvPrice = tvPrice;
    this.tvText = tvText;
    this.videoCover = videoCover;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CallViewBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the layout's root gets no parent layout params and the result is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CallViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used here only for layout params; the addView below attaches the root and throws
    // if attachToParent is true while parent is null.
    View root = inflater.inflate(R.layout.v0, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallViewBinding bind(@NonNull View rootView) {
    int id;
    // findChildViewById returns whatever type the receiving variable declares through an unchecked
    // cast. A view with the right id but the wrong class therefore fails with a ClassCastException
    // at that assignment, while a missing id yields null and a break. The id variable is updated
    // before each search, so the error path always names the lookup that failed.
    missingId: {
      id = R.id.g3;
      AppCompatImageView btnAccept = ViewBindings.findChildViewById(rootView, id);
      if (btnAccept == null) {
        break missingId;
      }

      id = R.id.btnCall;
      FrameLayout btnCall = ViewBindings.findChildViewById(rootView, id);
      if (btnCall == null) {
        break missingId;
      }

      id = R.id.e1;
      SVGAImageView btnCallSvga = ViewBindings.findChildViewById(rootView, id);
      if (btnCallSvga == null) {
        break missingId;
      }

      id = R.id.gi;
      FrameLayout btnRefuse = ViewBindings.findChildViewById(rootView, id);
      if (btnRefuse == null) {
        break missingId;
      }

      id = R.id.gw;
      CardView cardSmall = ViewBindings.findChildViewById(rootView, id);
      if (cardSmall == null) {
        break missingId;
      }

      id = R.id.wa;
      ImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.wc;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.wl;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.x1;
      ImageView ivPrice = ViewBindings.findChildViewById(rootView, id);
      if (ivPrice == null) {
        break missingId;
      }

      id = R.id.x3;
      ImageView ivRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivRegion == null) {
        break missingId;
      }

      id = R.id.z6;
      AVLoadingIndicatorView loadview = ViewBindings.findChildViewById(rootView, id);
      if (loadview == null) {
        break missingId;
      }

      id = R.id.a39;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }

      id = R.id.abe;
      TextureView ttSmall = ViewBindings.findChildViewById(rootView, id);
      if (ttSmall == null) {
        break missingId;
      }

      id = R.id.ak9;
      TextView tvCallStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvCallStatus == null) {
        break missingId;
      }

      id = R.id.af4;
      LinearLayout tvLiveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvLiveStatus == null) {
        break missingId;
      }

      id = R.id.aku;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.aky;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.al9;
      TextView tvText = ViewBindings.findChildViewById(rootView, id);
      if (tvText == null) {
        break missingId;
      }

      id = R.id.azt;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly. Several
      // neighbours share a type, such as the ImageViews and TextViews, so swapping two of them
      // would still compile and bind the wrong view.
      return new CallViewBinding((ConstraintLayout) rootView, btnAccept, btnCall, btnCallSvga,
          btnRefuse, cardSmall, ivAccept, ivAvatar, ivCover, ivPrice, ivRegion, loadview,
          playerView, ttSmall, tvCallStatus, tvLiveStatus, tvNickname, tvPrice, tvText, videoCover);
    }
    // Only a break reaches this. id is the first id in the order above that found no view, so a
    // layout missing both g3 and azt reports g3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
