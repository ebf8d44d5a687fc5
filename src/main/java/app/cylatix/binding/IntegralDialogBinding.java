/*
 * Binds a layout whose root is a ConstraintLayout and exposes eight required descendants: two
 * ConstraintLayouts, a LinearLayout, three AppCompatImageViews, a RecyclerView and a TextView.
 * inflate turns app.cylatix.sugar.R.layout.et into a view tree and passes it to bind. bind
 * resolves each id in turn and constructs the binding only when every view is present. The private
 * constructor only stores references; all checking happens in bind.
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
import androidx.recyclerview.widget.RecyclerView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yalantis.ucrop.R;

public final class IntegralDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final LinearLayout integralContainer;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivAvatarFrame;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout topView;

  @NonNull
  public final TextView tvIntegral;

  private IntegralDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull LinearLayout integralContainer,
      @NonNull AppCompatImageView ivAvatar, @NonNull AppCompatImageView ivAvatarFrame,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout topView, @NonNull TextView tvIntegral) {
    this.rootView = rootView;
    this.content = content;
    this.integralContainer = integralContainer;
    this.ivAvatar = ivAvatar;
    this.ivAvatarFrame = ivAvatarFrame;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.topView = topView;
    this.tvIntegral = tvIntegral;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntegralDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntegralDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false and then calling addView keeps the return value as the
    // layout's own root. With attachToRoot true, inflate would return parent instead, and bind
    // would search and cast the wrong view.
    View root = inflater.inflate(app.cylatix.sugar.R.layout.et, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // without a check.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntegralDialogBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // Lookups run in field order, so when several views are absent only the first one is reported,
    // starting with content.
    missingId: {
      // This id comes through the imported R class, not app.cylatix.sugar.R like the rest,
      // so both must give the same value for the layout's view to be found.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.qx;
      LinearLayout integralContainer = ViewBindings.findChildViewById(rootView, id);
      if (integralContainer == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.s2;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.s8;
      AppCompatImageView ivAvatarFrame = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatarFrame == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.sp;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.a4r;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.ab3;
      ConstraintLayout topView = ViewBindings.findChildViewById(rootView, id);
      if (topView == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.aeo;
      TextView tvIntegral = ViewBindings.findChildViewById(rootView, id);
      if (tvIntegral == null) {
        break missingId;
      }

      // All eight views are known to be non-null here. The cast of rootView has not been checked
      // until now, so a root of another type fails with ClassCastException only after every lookup
      // has passed.
      return new IntegralDialogBinding((ConstraintLayout) rootView, content, integralContainer,
          ivAvatar, ivAvatarFrame, ivClose, recyclerView, topView, tvIntegral);
    }
    // getResourceName turns the int id into the resource's package:type/name form for the message.
    // If the id is unknown to these resources, it throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
