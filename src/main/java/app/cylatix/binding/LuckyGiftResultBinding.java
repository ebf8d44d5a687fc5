/*
 * Wraps the R.layout.a1p layout, a ConstraintLayout root with eleven bound children: three
 * AppCompatImageViews, a nested ConstraintLayout, a LinearLayout, two SVGAPlayer views and four
 * TextViews. Callers either inflate through one of the two inflate methods or pass an existing
 * root to bind. Both routes end in the same chain of id lookups, which stops at the first missing
 * view with a NullPointerException that names it. Once built, the object only holds final view
 * references and does no work of its own.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

import com.opensource.svgaplayer.SVGAPlayer;

public final class LuckyGiftResultBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivLose;

  @NonNull
  public final AppCompatImageView ivWin;

  @NonNull
  public final AppCompatImageView luckyGiftBg1;

  @NonNull
  public final ConstraintLayout luckyGiftBg2;

  @NonNull
  public final LinearLayout luckyGiftCountContainer;

  @NonNull
  public final SVGAPlayer luckyGiftLeftSvga;

  @NonNull
  public final SVGAPlayer luckyGiftRightSvga;

  @NonNull
  public final TextView tvCenter;

  @NonNull
  public final TextView tvLose;

  @NonNull
  public final TextView tvLuckyGiftCount;

  @NonNull
  public final TextView tvWin;

  /**
   * Takes the root first and then the views in the order bind finds them. Parameters of the same
   * type, such as the three AppCompatImageViews or the two SVGAPlayers, could be swapped and still
   * compile, but the wrong views would be wired.
   */
  private LuckyGiftResultBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivLose, @NonNull AppCompatImageView ivWin,
      @NonNull AppCompatImageView luckyGiftBg1, @NonNull ConstraintLayout luckyGiftBg2,
      @NonNull LinearLayout luckyGiftCountContainer, @NonNull SVGAPlayer luckyGiftLeftSvga,
      @NonNull SVGAPlayer luckyGiftRightSvga, @NonNull TextView tvCenter, @NonNull TextView tvLose,
      @NonNull TextView tvLuckyGiftCount, @NonNull TextView tvWin) {
    this.rootView = rootView;
    this.ivLose = ivLose;
    this.ivWin = ivWin;
    this.luckyGiftBg1 = luckyGiftBg1;
    this.luckyGiftBg2 = luckyGiftBg2;
    this.luckyGiftCountContainer = luckyGiftCountContainer;
    this.luckyGiftLeftSvga = luckyGiftLeftSvga;
    this.luckyGiftRightSvga = luckyGiftRightSvga;
    this.tvCenter = tvCenter;
    this.tvLose = tvLose;
    this.tvLuckyGiftCount = tvLuckyGiftCount;
    this.tvWin = tvWin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LuckyGiftResultBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form with no parent, so the returned root has no container and its XML layout
    // params are not resolved against one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LuckyGiftResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflater returns this layout's root, which is what bind
    // expects to cast and search.
    View root = inflater.inflate(R.layout.a1p, parent, false);
    if (attachToParent) {
      // With attachToParent true and parent null, this line throws NullPointerException, so
      // callers asking to attach must pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LuckyGiftResultBinding bind(@NonNull View rootView) {
    // Holds the id being looked up so the code after the block can report the one that was
    // missing.
    int id;
    missingId: {
      // Order matters only for error reporting: the first null lookup ends the search, so if
      // R.id.u_ and R.id.zb are both missing, the error names R.id.u_.
      id = R.id.u_;
      AppCompatImageView ivLose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivLose == null) {
        break missingId;
      }

      id = R.id.w_;
      AppCompatImageView ivWin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivWin == null) {
        break missingId;
      }

      id = R.id.z8;
      AppCompatImageView luckyGiftBg1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftBg1 == null) {
        break missingId;
      }

      id = R.id.z9;
      ConstraintLayout luckyGiftBg2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftBg2 == null) {
        break missingId;
      }

      id = R.id.z_;
      LinearLayout luckyGiftCountContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftCountContainer == null) {
        break missingId;
      }

      id = R.id.zb;
      // A view at R.id.zb that is not an SVGAPlayer causes ClassCastException here instead of the
      // missing-view exception.
      SVGAPlayer luckyGiftLeftSvga = (SVGAPlayer) ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftLeftSvga == null) {
        break missingId;
      }

      id = R.id.zc;
      SVGAPlayer luckyGiftRightSvga = (SVGAPlayer) ViewBindings.findChildViewById(rootView, id);
      if (luckyGiftRightSvga == null) {
        break missingId;
      }

      id = R.id.ac6;
      TextView tvCenter = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvCenter == null) {
        break missingId;
      }

      id = R.id.af_;
      TextView tvLose = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLose == null) {
        break missingId;
      }

      id = R.id.afb;
      TextView tvLuckyGiftCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvLuckyGiftCount == null) {
        break missingId;
      }

      id = R.id.ajl;
      TextView tvWin = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvWin == null) {
        break missingId;
      }

      // bind accepts any View, so this cast is where a root that is not a ConstraintLayout is
      // rejected.
      return new LuckyGiftResultBinding((ConstraintLayout) rootView, ivLose, ivWin, luckyGiftBg1,
          luckyGiftBg2, luckyGiftCountContainer, luckyGiftLeftSvga, luckyGiftRightSvga, tvCenter,
          tvLose, tvLuckyGiftCount, tvWin);
    }
    // Gives the readable resource name for the id that was missing, for use in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
