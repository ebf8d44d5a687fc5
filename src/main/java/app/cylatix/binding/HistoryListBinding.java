/*
 * Inflates or wraps layout R.layout.u6 and exposes its root ConstraintLayout, a RecyclerView and a
 * SmartRefreshLayout. Both inflate overloads finish in bind, which looks up the two children by id
 * and fails fast with a NullPointerException naming the first one missing, so a returned binding
 * always holds non-null views.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cylatix.sugar.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class HistoryListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final SmartRefreshLayout srl;

  private HistoryListBinding(@NonNull ConstraintLayout rootView, @NonNull RecyclerView rvHistory,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.rvHistory = rvHistory;
    this.srl = srl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HistoryListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HistoryListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.u6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HistoryListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rvHistory is checked before srl, so when both are missing the message names R.id.a64.
      id = R.id.a64;
      RecyclerView rvHistory = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.a64);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.a8l;
      // The cast assumes the view under R.id.a8l is a SmartRefreshLayout; a view of any other type
      // throws ClassCastException rather than producing the missing-view error.
      SmartRefreshLayout srl = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.a8l);
      if (srl == null) {
        break missingId;
      }

      return new HistoryListBinding((ConstraintLayout) rootView, rvHistory, srl);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
