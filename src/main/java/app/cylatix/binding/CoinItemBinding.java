/*
 * Binds the seven child views of one list-style layout into typed public fields and keeps the root
 * as a ConstraintLayout. Both inflate overloads inflate the layout and then call bind. bind looks
 * up each child in field order and throws on the first one that is absent. Because the constructor
 * is private, a returned instance always has every field filled.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yalantis.ucrop.R;

public final class CoinItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTime;

  @NonNull
  public final TextView tvTimeBaseLine;

  private CoinItemBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull AppCompatImageView icon, @NonNull TextView tvCoin, @NonNull TextView tvDesc,
      @NonNull TextView tvPrice, @NonNull TextView tvTime, @NonNull TextView tvTimeBaseLine) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.tvCoin = tvCoin;
    this.tvDesc = tvDesc;
    this.tvPrice = tvPrice;
    this.tvTime = tvTime;
    this.tvTimeBaseLine = tvTimeBaseLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout constant is written out with the app's package because the R imported in this
    // file belongs to the uCrop library.
    View root = inflater.inflate(app.cylatix.sugar.R.layout.dd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinItemBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The ids here come from three R classes: content from the imported uCrop R, icon from the
      // banner library's R, and the rest from the app's R. Each child must carry the id that its
      // constant resolves to, or bind throws.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = com.youth.banner.R.id.icon;
      AppCompatImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.acd;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.acq;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.agk;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.ai9;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.ai_;
      TextView tvTimeBaseLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTimeBaseLine == null) {
        break missingId;
      }

      // The cast assumes the inflated root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new CoinItemBinding((ConstraintLayout) rootView, content, icon, tvCoin, tvDesc,
          tvPrice, tvTime, tvTimeBaseLine);
    }
    // Reached only through a break, with id left at the failed lookup. For example, a missing
    // price view makes the message name the resource for app.cylatix.sugar.R.id.agk.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
