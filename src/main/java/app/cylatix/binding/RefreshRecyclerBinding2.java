/*
 * Binds a layout whose root is a SmartRefreshLayout wrapping one RecyclerView. bind looks up only
 * the RecyclerView by id; the root fills both the private rootView and the public
 * smartRefreshLayout fields. The inflate overloads inflate the layout and delegate to bind.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshRecyclerBinding2 implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Refers to the same object as rootView, because bind assigns the cast root to both.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private RefreshRecyclerBinding2(@NonNull SmartRefreshLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout smartRefreshLayout) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RefreshRecyclerBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshRecyclerBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the SmartRefreshLayout root, which
    // bind casts. Attaching through addView needs a non-null parent.
    View root = inflater.inflate(R.layout.ul, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshRecyclerBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.a4r;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root is used directly rather than found by id, so no missing-view check applies to it.
      // If the root is not a SmartRefreshLayout, the cast throws ClassCastException.
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      return new RefreshRecyclerBinding2((SmartRefreshLayout) rootView, recyclerView,
          smartRefreshLayout);
    }
    // Only the RecyclerView lookup can break to this point, so the message always names R.id.a4r.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
