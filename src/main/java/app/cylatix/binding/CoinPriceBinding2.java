/*
 * Binds a small layout with a ConstraintLayout root to an inner ConstraintLayout, an image view
 * and two text views. Its IDs come from three different R classes: content from the imported
 * library R, icon from another library's R, and the two text views and the layout from the app's
 * own R. The lookups therefore depend only on the integer values matching the IDs in the inflated
 * layout. inflate funnels into bind, which either returns a binding with all four views or throws.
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

public final class CoinPriceBinding2 implements ViewBinding {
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

  private CoinPriceBinding2(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull AppCompatImageView icon, @NonNull TextView tvCoin, @NonNull TextView tvPrice) {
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
  public static CoinPriceBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinPriceBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named through the fully qualified app R because the R imported in this file
    // belongs to a library.
    View root = inflater.inflate(app.cylatix.sugar.R.layout.df, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinPriceBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Resolved through the imported library R; the lookup succeeds only if this integer equals
      // the ID the layout gave its content view.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // icon comes from yet another library's R class; if the value does not match the layout,
      // this lookup takes the missing-view branch at run time.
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

      // All four views are non-null here; the root cast still requires a ConstraintLayout.
      return new CoinPriceBinding2((ConstraintLayout) rootView, content, icon, tvCoin, tvPrice);
    }
    // The message uses whichever ID was assigned last, so it names a library entry or an app entry
    // depending on which lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
