/*
 * Binds a price list item with a ConstraintLayout root: an inner content layout and text views for
 * discount, count, unit price, tag, total price and unit. The inflate overloads create the layout
 * and pass its root to bind, which resolves each child by id in order and builds the instance only
 * when all seven exist. Ids come from two R classes: the content id from the imported one, the
 * rest from the app's R written in full.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yalantis.ucrop.R;

public final class PriceItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Its id is taken from the imported R, unlike the other children, so the layout must contain a
   * child with that library id.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView tvDiscount;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvTotalPrice;

  @NonNull
  public final TextView tvUnit;

  private PriceItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull TextView tvDiscount, @NonNull TextView tvNum,
      @NonNull TextView tvPrice, @NonNull TextView tvTag, @NonNull TextView tvTotalPrice,
      @NonNull TextView tvUnit) {
    this.rootView = rootView;
    this.content = content;
    this.tvDiscount = tvDiscount;
    this.tvNum = tvNum;
    this.tvPrice = tvPrice;
    this.tvTag = tvTag;
    this.tvTotalPrice = tvTotalPrice;
    this.tvUnit = tvUnit;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PriceItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, so the caller must supply
    // layout params when adding the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PriceItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout and most ids are written as app.cylatix.sugar.R in full, because the R
    // imported in this file is the ucrop library's.
    View root = inflater.inflate(app.cylatix.sugar.R.layout.da, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PriceItemBinding2 bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // This is the only lookup that uses the imported R; if the child is missing, getResourceName
      // below reports a name under that library's package.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.acy;
      TextView tvDiscount = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscount == null) {
        break missingId;
      }

      // As in every step, the id is set before the search, so a missing tvNum leaves id as
      // R.id.agb for the message.
      id = app.cylatix.sugar.R.id.agb;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.agk;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.ai6;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.aip;
      TextView tvTotalPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPrice == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.aiv;
      TextView tvUnit = ViewBindings.findChildViewById(rootView, id);
      if (tvUnit == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; any other root type throws a
      // ClassCastException.
      return new PriceItemBinding2((ConstraintLayout) rootView, content, tvDiscount, tvNum,
          tvPrice, tvTag, tvTotalPrice, tvUnit);
    }
    // getResourceName turns the stored id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
