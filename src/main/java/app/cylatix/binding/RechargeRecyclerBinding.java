/*
 * Binds the single RecyclerView of layout cg, whose root is a FrameLayout. bind looks up R.id.a4o
 * and, if it is absent, throws a NullPointerException naming that id. inflate builds the tree and
 * then calls bind.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RechargeRecyclerBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final RecyclerView rechargeView;

  private RechargeRecyclerBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView rechargeView) {
    this.rootView = rootView;
    this.rechargeView = rechargeView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeRecyclerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * With attachToParent true, parent must be non-null; it is also used for layout params even when
   * attachToParent is false.
   */
  @NonNull
  public static RechargeRecyclerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.cg, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeRecyclerBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the exception.
    int id;
    // With only one lookup, the block has a single break, so the exception can only ever name
    // R.id.a4o.
    missingId: {
      id = R.id.a4o;
      RecyclerView rechargeView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rechargeView == null) {
        break missingId;
      }

      // rootView must be a FrameLayout. The cast throws ClassCastException otherwise, even though
      // the lookup has already succeeded.
      return new RechargeRecyclerBinding((FrameLayout) rootView, rechargeView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
