/*
 * Inflates or wraps the follow layout and exposes its back image, two tab labels with their
 * indicator views and a ViewPager2 as typed final fields. Both inflate overloads end in bind,
 * which looks up each required child by id in a fixed order and builds the instance through the
 * private constructor, so every field is non-null once an object exists. A missing child aborts
 * binding with a NullPointerException naming the first absent id. A root that is not a
 * LinearLayout fails the cast with a ClassCastException.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.cylatix.sugar.R;

/** Binding for the follow lists (follow): two tabs with indicators over a pager. */
public final class FollowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flTitleBack;

  @NonNull
  public final TextView tvTab1;

  @NonNull
  public final View tab1Indicator;

  @NonNull
  public final TextView tvTab2;

  @NonNull
  public final View tab2Indicator;

  @NonNull
  public final ViewPager2 viewPage;

  private FollowBinding(@NonNull LinearLayout rootView, @NonNull ImageView flTitleBack, @NonNull TextView tvTab1, @NonNull View tab1Indicator, @NonNull TextView tvTab2, @NonNull View tab2Indicator, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.flTitleBack = flTitleBack;
    this.tvTab1 = tvTab1;
    this.tab1Indicator = tab1Indicator;
    this.tvTab2 = tvTab2;
    this.tab2Indicator = tab2Indicator;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FollowBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and stays
    // detached until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FollowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params from the root's layout
    // attributes. Attaching is done separately below, so parent must be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.follow, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FollowBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block with id still holding the id that
    // failed. For example, a layout lacking tv_tab2 stops here after three finds and the message
    // names tv_tab2; ids later in the order are not checked.
    missingId: {
      id = R.id.oj;
      ImageView flTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBack == null) {
        break missingId;
      }
      id = R.id.tv_tab1;
      TextView tvTab1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab1 == null) {
        break missingId;
      }
      id = R.id.tab1_indicator;
      View tab1Indicator = ViewBindings.findChildViewById(rootView, id);
      if (tab1Indicator == null) {
        break missingId;
      }
      id = R.id.tv_tab2;
      TextView tvTab2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTab2 == null) {
        break missingId;
      }
      id = R.id.tab2_indicator;
      View tab2Indicator = ViewBindings.findChildViewById(rootView, id);
      if (tab2Indicator == null) {
        break missingId;
      }
      id = R.id.view_page;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }
      return new FollowBinding((LinearLayout) rootView, flTitleBack, tvTab1, tab1Indicator, tvTab2, tab2Indicator, viewPage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
