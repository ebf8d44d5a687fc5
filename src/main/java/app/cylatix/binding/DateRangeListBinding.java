/*
 * Binds the date_range_list layout, whose root must be a LinearLayout, to four required views: two
 * date TextViews, a SmartRefreshLayout and a RecyclerView. bind tries them in field order inside a
 * labeled block and leaves it with the failing id as soon as one is missing. The inflate overloads
 * build the tree and then call bind.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import app.cylatix.sugar.R;

/**
 * Holds typed references to the views of layout date_range_list: a start and an end date above a
 * refreshable list. All are required.
 */
public final class DateRangeListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvStartDate;

  @NonNull
  public final TextView tvEndDate;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final RecyclerView rv;

  private DateRangeListBinding(@NonNull LinearLayout rootView, @NonNull TextView tvStartDate,
      @NonNull TextView tvEndDate, @NonNull SmartRefreshLayout srl, @NonNull RecyclerView rv) {
    this.rootView = rootView;
    this.tvStartDate = tvStartDate;
    this.tvEndDate = tvEndDate;
    this.srl = srl;
    this.rv = rv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DateRangeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DateRangeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached so that parent only lends layout params; addView then attaches it, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.date_range_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DateRangeListBinding bind(@NonNull View rootView) {
    // Updated before every lookup so that the message built after the block names the first view
    // not found. If all four views exist, the block returns and id goes unused.
    int id;
    missingId: {
      id = R.id.tv_start_date;
      TextView tvStartDate = ViewBindings.findChildViewById(rootView, id);
      if (tvStartDate == null) {
        break missingId;
      }

      id = R.id.tv_end_date;
      TextView tvEndDate = ViewBindings.findChildViewById(rootView, id);
      if (tvEndDate == null) {
        break missingId;
      }

      // The refresh layout is looked up under this short id, not under a name derived from the
      // field.
      id = R.id.a8l;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      return new DateRangeListBinding((LinearLayout) rootView, tvStartDate, tvEndDate, srl, rv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
