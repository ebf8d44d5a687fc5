/*
 * Binds three children of one layout to public fields, with the root kept as a ConstraintLayout.
 * Callers inflate through an overload or bind an existing view. bind checks each child in
 * declaration order and throws on the first one missing, so a constructed instance always holds
 * all three views.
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

import app.cylatix.sugar.R;

public final class WealthBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so the child with this id may be of any view class. The same holds for
   * emptyView, whereas tvWealth must be a TextView.
   */
  @NonNull
  public final View bgWealth;

  @NonNull
  public final View emptyView;

  @NonNull
  public final TextView tvWealth;

  private WealthBinding(@NonNull ConstraintLayout rootView, @NonNull View bgWealth,
      @NonNull View emptyView, @NonNull TextView tvWealth) {
    this.rootView = rootView;
    this.bgWealth = bgWealth;
    this.emptyView = emptyView;
    this.tvWealth = tvWealth;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WealthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WealthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // False stops the inflater from returning the parent, so bind sees the layout root. The
    // optional parent only supplies layout params until addView below attaches the root.
    View root = inflater.inflate(R.layout.a1s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WealthBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.da;
      View bgWealth = ViewBindings.findChildViewById(rootView, id);
      if (bgWealth == null) {
        break missingId;
      }

      id = R.id.lm;
      View emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      // This is the only lookup here that enforces a specific class: a non-TextView with this id
      // throws ClassCastException at the assignment.
      id = R.id.aji;
      TextView tvWealth = ViewBindings.findChildViewById(rootView, id);
      if (tvWealth == null) {
        break missingId;
      }

      return new WealthBinding((ConstraintLayout) rootView, bgWealth, emptyView, tvWealth);
    }
    // Reached only by a break, so id holds the failed lookup. For example, a missing emptyView
    // makes the message name R.id.lm.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
