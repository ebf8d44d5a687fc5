/*
 * Binds a layout rooted at a FrameLayout that holds a Barrier, a CircleImageView, a nested
 * ConstraintLayout, an ImageView and three TextViews. inflate creates the view tree and hands it
 * to bind. bind resolves the seven children in declaration order and stops at the first absent
 * one, reporting its resource name in a NullPointerException. getRoot returns the same FrameLayout
 * that bind received.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cylatix.sugar.R;

import com.base.common.view.CircleImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class GiftItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Barrier barGiftName;

  @NonNull
  public final CircleImageView civGiftAvatar;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final ImageView ivGift;

  @NonNull
  public final TextView tvGiftCount;

  @NonNull
  public final TextView tvGiftName;

  @NonNull
  public final TextView tvGiftNickName;

  private GiftItemBinding(@NonNull FrameLayout rootView, @NonNull Barrier barGiftName,
      @NonNull CircleImageView civGiftAvatar, @NonNull ConstraintLayout content,
      @NonNull ImageView ivGift, @NonNull TextView tvGiftCount, @NonNull TextView tvGiftName,
      @NonNull TextView tvGiftNickName) {
    this.rootView = rootView;
    this.barGiftName = barGiftName;
    this.civGiftAvatar = civGiftAvatar;
    this.content = content;
    this.ivGift = ivGift;
    this.tvGiftCount = tvGiftCount;
    this.tvGiftName = tvGiftName;
    this.tvGiftNickName = tvGiftNickName;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attach to false lets the inflater build layout params for that
    // parent without adding the view twice. With the one-argument inflate, the parent is null and
    // the root gets no parent-derived params.
    View root = inflater.inflate(R.layout.dy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.cz;
      // Each cast is checked only at run time. If a view exists under an id but is of another
      // class, a ClassCastException is thrown here instead of the missing-view error.
      Barrier barGiftName = (Barrier) ViewBindings.findChildViewById(rootView, id);
      if (barGiftName == null) {
        break missingId;
      }

      id = R.id.hp;
      CircleImageView civGiftAvatar = (CircleImageView) ViewBindings.findChildViewById(rootView, id);
      if (civGiftAvatar == null) {
        break missingId;
      }

      // This id comes from the ucrop library's R class rather than the app's, so the content view
      // is found only if the layout uses that same id.
      id = com.yalantis.ucrop.R.id.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.t_;
      ImageView ivGift = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGift == null) {
        break missingId;
      }

      id = R.id.adu;
      TextView tvGiftCount = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftCount == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      TextView tvGiftName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvGiftNickName;
      TextView tvGiftNickName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvGiftNickName == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to pass. Arguments are positional and three
      // share the TextView type, so swapping two of them would still compile but wire the wrong
      // views.
      return new GiftItemBinding((FrameLayout) rootView, barGiftName, civGiftAvatar, content,
          ivGift, tvGiftCount, tvGiftName, tvGiftNickName);
    }
    // getResourceName turns the numeric id into its full resource name, so the message says which
    // view is absent rather than printing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
