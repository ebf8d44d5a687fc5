/*
 * Binds a layout of an icon, a divider line, two title texts, start and end date texts, a total
 * text and a nested container to typed fields. inflate builds the view tree from the layout
 * resource and passes it to bind, which checks the eight children in a fixed order and returns an
 * instance only when every one is found. A missing child ends the checks at once and produces a
 * NullPointerException naming that child's resource.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class IncomeRecordBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView icon1;

  /**
   * Typed as plain View, so the lookup accepts a child of any class with this ID; only its
   * presence is checked.
   */
  @NonNull
  public final View line2;

  @NonNull
  public final TextView title3;

  @NonNull
  public final TextView title4;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvTotalIncome;

  /**
   * A separate ConstraintLayout found among the root's descendants, not the root itself, which is
   * held in rootView.
   */
  @NonNull
  public final ConstraintLayout view2;

  private IncomeRecordBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView icon1,
      @NonNull View line2, @NonNull TextView title3, @NonNull TextView title4,
      @NonNull TextView tvEndDate, @NonNull TextView tvStartDate, @NonNull TextView tvTotalIncome,
      @NonNull ConstraintLayout view2) {
    this.rootView = rootView;
    this.icon1 = icon1;
    this.line2 = line2;
    this.title3 = title3;
    this.title4 = title4;
    this.tvEndDate = tvEndDate;
    this.tvStartDate = tvStartDate;
    this.tvTotalIncome = tvTotalIncome;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncomeRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncomeRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only; adding it is left to the attachToParent
    // flag, which with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.u7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncomeRecordBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // id tracks the lookup in progress so the error can name it. Example: icon1, line2 and
      // title3 are found, title4 is not; the block breaks with id equal to R.id.aao, and neither
      // date nor total lookup runs.
      id = R.id.q1;
      ImageView icon1 = ViewBindings.findChildViewById(rootView, R.id.q1);
      if (icon1 == null) {
        break missingId;
      }

      id = R.id.xq;
      View line2 = ViewBindings.findChildViewById(rootView, R.id.xq);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.aan;
      TextView title3 = ViewBindings.findChildViewById(rootView, R.id.aan);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.aao;
      TextView title4 = ViewBindings.findChildViewById(rootView, R.id.aao);
      if (title4 == null) {
        break missingId;
      }

      id = R.id.akj;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, R.id.akj);
      if (tvEndDate == null) {
        break missingId;
      }

      id = R.id.al6;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, R.id.al6);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.aio;
      TextView tvTotalIncome = ViewBindings.findChildViewById(rootView, R.id.aio);
      if (tvTotalIncome == null) {
        break missingId;
      }

      id = R.id.azz;
      // This lookup must return a ConstraintLayout; a child of another class with this ID throws
      // ClassCastException instead of the missing-view error.
      ConstraintLayout view2 = ViewBindings.findChildViewById(rootView, R.id.azz);
      if (view2 == null) {
        break missingId;
      }

      return new IncomeRecordBinding((ConstraintLayout) rootView, icon1, line2, title3, title4,
          tvEndDate, tvStartDate, tvTotalIncome, view2);
    }
    // Only reachable by break, so id names the first absent child.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
