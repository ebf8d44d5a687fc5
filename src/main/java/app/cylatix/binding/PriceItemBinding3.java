/*
 * Typed holder for a layout with a container, an icon and two text views. inflate builds the view
 * tree from the layout resource and always ends in bind. bind looks up the four children by id and
 * hands them, with the root, to the private constructor. It returns only when all four are found;
 * otherwise it throws, naming the first id it could not find.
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

public final class PriceItemBinding3 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvPrice;

  private PriceItemBinding3(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView icon,
      @NonNull TextView tvCoin, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.content = content;
    this.icon = icon;
    this.tvCoin = tvCoin;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceItemBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceItemBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout comes from the app's R class, while some ids below are read from other packages'
    // R classes. The lookup compares only integer values, so each field must hold the id used in
    // this layout.
    View root = inflater.inflate(app.cylatix.sugar.R.layout.dc, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceItemBinding3 bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, and the first null breaks out with id still set to that view's
    // id. Example: if content is found but icon is not, id holds the icon id, and the two text
    // views are never looked up.
    missingId: {
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // VipPayBinding reads its icon through this same id field, so both layouts depend on one id
      // value.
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

      id = app.cylatix.sugar.R.id.agk;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with another root type fails with
      // ClassCastException.
      return new PriceItemBinding3((ConstraintLayout) rootView, content, icon, tvCoin, tvPrice);
    }
    // Turns the id that failed into its resource name for the exception message. It is reached
    // only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
