/*
 * Binds layout a1h, whose root is a SmartRefreshLayout holding a RecyclerView with id a4r. inflate
 * creates the layout and passes it to bind. bind needs only one id lookup, because the refresh
 * layout is the root it was given.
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

public final class RefreshListBinding2 implements ViewBinding {
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Always the same object as rootView, because bind passes the one root for both constructor
   * arguments.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  private RefreshListBinding2(@NonNull SmartRefreshLayout rootView,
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
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RefreshListBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created unattached; addView runs only when attachToParent is true, and then
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.a1h, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RefreshListBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Id a4r is also the list's id in RequestListBinding, so both layouts expose their
      // RecyclerView under the same id.
      id = R.id.a4r;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The root view is itself the refresh layout
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) rootView;

      return new RefreshListBinding2((SmartRefreshLayout) rootView, recyclerView,
          smartRefreshLayout);
    }
    // Only a missing RecyclerView leads here. A root that is not a SmartRefreshLayout fails
    // earlier with a ClassCastException at the cast above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
