/*
 * Binds a layout whose root is a FrameLayout and exposes five required descendants: a
 * ConstraintLayout, an AppCompatImageView, two AppCompatTextViews and a TextView. inflate inflates
 * the layout and passes the tree to bind. bind checks the five ids in field order and builds the
 * binding only when all of them exist; otherwise it throws a NullPointerException naming the first
 * missing one. getRoot returns the FrameLayout itself, so a caller that adds the root to a
 * container adds the whole item.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.yalantis.ucrop.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RechargePayTypeItemBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView ivRechargePayType;

  @NonNull
  public final AppCompatTextView tvRechargePayTypeChannelName;

  @NonNull
  public final TextView tvRechargePayTypePrice;

  @NonNull
  public final AppCompatTextView tvRechargePayTypeSave;

  /**
   * Private, and its only caller is bind, which passes views already checked to be non-null.
   */
  private RechargePayTypeItemBinding(@NonNull FrameLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView ivRechargePayType,
      @NonNull AppCompatTextView tvRechargePayTypeChannelName,
      @NonNull TextView tvRechargePayTypePrice, @NonNull AppCompatTextView tvRechargePayTypeSave) {
    this.rootView = rootView;
    this.content = content;
    this.ivRechargePayType = ivRechargePayType;
    this.tvRechargePayTypeChannelName = tvRechargePayTypeChannelName;
    this.tvRechargePayTypePrice = tvRechargePayTypePrice;
    this.tvRechargePayTypeSave = tvRechargePayTypeSave;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargePayTypeItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargePayTypeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from app.cylatix.sugar.R, while the imported R class is used only
    // for content below. Passing parent gives the root LayoutParams without attaching it.
    View root = inflater.inflate(app.cylatix.sugar.R.layout.wd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargePayTypeItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // content is looked up first, so a tree without it reports that id even if the four later
    // views are also missing.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // From here on the ids come from app.cylatix.sugar.R. The four consecutive lookups v4, ah0,
      // ah1 and ah2 fill the image view and the three text fields in that order.
      id = app.cylatix.sugar.R.id.v4;
      AppCompatImageView ivRechargePayType = ViewBindings.findChildViewById(rootView, id);
      if (ivRechargePayType == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.ah0;
      AppCompatTextView tvRechargePayTypeChannelName = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargePayTypeChannelName == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.ah1;
      TextView tvRechargePayTypePrice = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargePayTypePrice == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.ah2;
      AppCompatTextView tvRechargePayTypeSave = ViewBindings.findChildViewById(rootView, id);
      if (tvRechargePayTypeSave == null) {
        break missingId;
      }

      // The FrameLayout cast matches getRoot's declared type. A root of another class passes every
      // lookup and then fails here with ClassCastException.
      return new RechargePayTypeItemBinding((FrameLayout) rootView, content, ivRechargePayType,
          tvRechargePayTypeChannelName, tvRechargePayTypePrice, tvRechargePayTypeSave);
    }
    // getResourceName gives the package-qualified name for the message, so a failure reads as
    // Missing required view with ID: followed by package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
