/*
 * Inflates or wraps layout R.layout.c7 and exposes eight child views of its root ConstraintLayout:
 * three AppCompatImageViews, a LinearLayout, an SVGAPlayer and three TextViews. inflate always
 * ends in bind, which walks the ids in a fixed sequence inside a labeled block and records each id
 * before looking it up. The first lookup that returns null breaks out of the block, and the
 * recorded id is turned into a resource name for the NullPointerException. Only when all eight
 * views are found is the private constructor called with them, in the same order.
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

import app.cylatix.sugar.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.opensource.svgaplayer.SVGAPlayer;

public final class MicSoundBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView image;

  @NonNull
  public final LinearLayout integralContainer;

  @NonNull
  public final AppCompatImageView ivAvatarFrame;

  @NonNull
  public final AppCompatImageView ivMute;

  @NonNull
  public final SVGAPlayer soundSvga;

  @NonNull
  public final TextView tvIntegral;

  @NonNull
  public final TextView tvMicNo;

  @NonNull
  public final TextView tvNickName;

  /**
   * Stores the views exactly as bind passes them. The argument order must match the field each
   * view belongs to, because several views share the AppCompatImageView and TextView types and a
   * swap would still compile.
   */
  private MicSoundBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView image,
      @NonNull LinearLayout integralContainer, @NonNull AppCompatImageView ivAvatarFrame,
      @NonNull AppCompatImageView ivMute, @NonNull SVGAPlayer soundSvga,
      @NonNull TextView tvIntegral, @NonNull TextView tvMicNo, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.image = image;
    this.integralContainer = integralContainer;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivMute = ivMute;
    this.soundSvga = soundSvga;
    this.tvIntegral = tvIntegral;
    this.tvMicNo = tvMicNo;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MicSoundBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicSoundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.c7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicSoundBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This first id comes from the com.yalantis.ucrop R class; the other seven come from the
      // app's R.
      id = com.yalantis.ucrop.R.id.image;
      AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(rootView,
          com.yalantis.ucrop.R.id.image);
      if (image == null) {
        break missingId;
      }

      id = R.id.qx;
      LinearLayout integralContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.qx);
      if (integralContainer == null) {
        break missingId;
      }

      id = R.id.s8;
      AppCompatImageView ivAvatarFrame = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.s8);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = R.id.uj;
      AppCompatImageView ivMute = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.uj);
      if (ivMute == null) {
        break missingId;
      }

      id = R.id.a83;
      // The cast assumes the view under R.id.a83 is an SVGAPlayer; a view of another type throws
      // ClassCastException instead of the missing-view error.
      SVGAPlayer soundSvga = (SVGAPlayer) ViewBindings.findChildViewById(rootView, R.id.a83);
      if (soundSvga == null) {
        break missingId;
      }

      id = R.id.aeo;
      TextView tvIntegral = (TextView) ViewBindings.findChildViewById(rootView, R.id.aeo);
      if (tvIntegral == null) {
        break missingId;
      }

      id = R.id.afn;
      TextView tvMicNo = (TextView) ViewBindings.findChildViewById(rootView, R.id.afn);
      if (tvMicNo == null) {
        break missingId;
      }

      id = R.id.ag1;
      TextView tvNickName = (TextView) ViewBindings.findChildViewById(rootView, R.id.ag1);
      if (tvNickName == null) {
        break missingId;
      }

      return new MicSoundBinding((ConstraintLayout) rootView, image, integralContainer,
          ivAvatarFrame, ivMute, soundSvga, tvIntegral, tvMicNo, tvNickName);
    }
    // Example: if the first seven lookups succeed and R.id.ag1 is absent, id holds R.id.ag1 and
    // the message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
