/*
 * Binds four children of one layout, a LinearLayout, an image view and two text views, to public
 * fields, with the root kept as a ConstraintLayout. Callers inflate through one of the two
 * overloads or bind an existing view. Either way, bind looks up the children in order, throws on
 * the first missing one, and otherwise builds the instance through the private constructor.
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
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class PlusContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout clPlusContent;

  @NonNull
  public final AppCompatImageView ivSubTitle;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final AppCompatTextView tvConfig;

  private PlusContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout clPlusContent, @NonNull AppCompatImageView ivSubTitle,
      @NonNull TextView tvCoin, @NonNull AppCompatTextView tvConfig) {
    this.rootView = rootView;
    this.clPlusContent = clPlusContent;
    this.ivSubTitle = ivSubTitle;
    this.tvCoin = tvCoin;
    this.tvConfig = tvConfig;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PlusContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlusContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached by the inflater itself, so bind always receives the inflated
    // layout root; attachment happens by addView and needs a non-null parent.
    View root = inflater.inflate(R.layout.fy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlusContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The field named clPlusContent is bound as a LinearLayout, so the view with this id must be
      // a LinearLayout or a subclass of it.
      id = R.id.io;
      LinearLayout clPlusContent = ViewBindings.findChildViewById(rootView, id);
      if (clPlusContent == null) {
        break missingId;
      }

      id = R.id.vm;
      AppCompatImageView ivSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSubTitle == null) {
        break missingId;
      }

      // R.id.acd is the same constant that CoinItemBinding uses for its tvCoin, so each layout
      // carries its own child with this id.
      id = R.id.acd;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      // This child must be an AppCompatTextView, which is stricter than the plain TextView
      // required for tvCoin.
      id = R.id.acg;
      AppCompatTextView tvConfig = ViewBindings.findChildViewById(rootView, id);
      if (tvConfig == null) {
        break missingId;
      }

      return new PlusContentBinding((ConstraintLayout) rootView, clPlusContent, ivSubTitle, tvCoin,
          tvConfig);
    }
    // Reached only by a break; id still names the lookup that returned null, and getResourceName
    // turns it into a readable resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
