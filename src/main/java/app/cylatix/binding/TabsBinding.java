/*
 * Binds a tabbed layout: three tab labels, each paired with an indicator view, and a ViewPager2
 * for the pages. inflate builds the view tree and passes it to bind, which looks up the seven
 * children in order, label before its indicator, and constructs an instance only when all are
 * found. The first missing child ends bind with a NullPointerException naming its resource; no
 * pager adapter or tab listeners are set up by this class.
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
import androidx.viewpager2.widget.ViewPager2;

import app.cylatix.sugar.R;

public final class TabsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tabFollow;

  /**
   * Typed as plain View, so any class with this ID passes; only presence is checked, and the same
   * holds for the other two indicators.
   */
  @NonNull
  public final View tabFollowIndicator;

  @NonNull
  public final TextView tabHistory;

  @NonNull
  public final View tabHistoryIndicator;

  @NonNull
  public final TextView tabJoin;

  @NonNull
  public final View tabJoinIndicator;

  /**
   * Bound as found; this class attaches no adapter to it.
   */
  @NonNull
  public final ViewPager2 viewPage;

  private TabsBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tabFollow,
      @NonNull View tabFollowIndicator, @NonNull TextView tabHistory,
      @NonNull View tabHistoryIndicator, @NonNull TextView tabJoin,
      @NonNull View tabJoinIndicator, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.tabFollow = tabFollow;
    this.tabFollowIndicator = tabFollowIndicator;
    this.tabHistory = tabHistory;
    this.tabHistoryIndicator = tabHistoryIndicator;
    this.tabJoin = tabJoin;
    this.tabJoinIndicator = tabJoinIndicator;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TabsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent, if any, is used for layout params only; attaching is decided by the flag, and a
    // true flag with a null parent fails in addView.
    View root = inflater.inflate(R.layout.ux, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TabsBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // id is written before each lookup so a break leaves the failing ID behind. If all three
      // labels and the follow and history indicators are found but tabJoinIndicator is not, id is
      // R.id.a9z and the viewPage lookup never runs.
      id = R.id.a9t;
      TextView tabFollow = ViewBindings.findChildViewById(rootView, R.id.a9t);
      if (tabFollow == null) {
        break missingId;
      }

      id = R.id.a9u;
      View tabFollowIndicator = ViewBindings.findChildViewById(rootView, R.id.a9u);
      if (tabFollowIndicator == null) {
        break missingId;
      }

      id = R.id.a9w;
      TextView tabHistory = ViewBindings.findChildViewById(rootView, R.id.a9w);
      if (tabHistory == null) {
        break missingId;
      }

      id = R.id.a9x;
      View tabHistoryIndicator = ViewBindings.findChildViewById(rootView, R.id.a9x);
      if (tabHistoryIndicator == null) {
        break missingId;
      }

      id = R.id.a9y;
      TextView tabJoin = ViewBindings.findChildViewById(rootView, R.id.a9y);
      if (tabJoin == null) {
        break missingId;
      }

      id = R.id.a9z;
      View tabJoinIndicator = ViewBindings.findChildViewById(rootView, R.id.a9z);
      if (tabJoinIndicator == null) {
        break missingId;
      }

      id = R.id.b09;
      // A child with this ID that is not a ViewPager2 throws ClassCastException here rather than
      // the missing-view error.
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, R.id.b09);
      if (viewPage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new TabsBinding((ConstraintLayout) rootView, tabFollow, tabFollowIndicator, tabHistory,
          tabHistoryIndicator, tabJoin, tabJoinIndicator, viewPage);
    }
    // Reached only by break, so id names the first child not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
