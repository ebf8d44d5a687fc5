/*
 * Holds typed references to the views of layout a0o: a ConstraintLayout root with a RecyclerView
 * and a SmartRefreshLayout somewhere below it. Both inflate overloads end in bind, which looks up
 * each child by id and builds the object only when both are found. A constructed binding therefore
 * never holds a null view. A layout that lacks either id makes bind throw instead of returning a
 * partial binding.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CoinSellerListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvCoinSellerList;

  @NonNull
  public final SmartRefreshLayout srf;

  private CoinSellerListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvCoinSellerList, @NonNull SmartRefreshLayout srf) {
    this.rootView = rootView;
    this.rvCoinSellerList = rvCoinSellerList;
    this.srf = srf;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CoinSellerListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to build the root's layout params from, and
    // the root stays detached, so the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CoinSellerListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed to the inflater and the attach is done by the explicit addView below,
    // so parent here only supplies the root's layout params; attachToParent true with a null
    // parent fails at addView.
    View root = inflater.inflate(R.layout.a0o, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CoinSellerListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.a5y;
      RecyclerView rvCoinSellerList = ViewBindings.findChildViewById(rootView, id);
      if (rvCoinSellerList == null) {
        break missingId;
      }

      id = R.id.a8k;
      SmartRefreshLayout srf = ViewBindings.findChildViewById(rootView, id);
      if (srf == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type throws
      // ClassCastException here, after both lookups have succeeded.
      return new CoinSellerListBinding((ConstraintLayout) rootView, rvCoinSellerList, srf);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
