/*
 * Binds a layout that is inflated straight into a caller's parent, so the parent itself serves as
 * the root. Inflate adds the layout's children to that parent and then binds the parent, finding
 * the RecyclerView among its children.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class RecyclerListBinding2 implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final RecyclerView recyclerView;

  private RecyclerListBinding2(@NonNull View rootView, @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static RecyclerListBinding2 inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The explicit check makes a null parent fail with the message "parent" before any inflation
    // happens.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the content to the parent, so the new views become the
    // parent's children.
    inflater.inflate(R.layout.a1q, parent);
    // Binding the parent means getRoot returns the caller's ViewGroup, not a view made here.
    return bind(parent);
  }

  @NonNull
  public static RecyclerListBinding2 bind(@NonNull View rootView) {
    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.a4r);
    if (recyclerView == null) {
      String missingId = rootView.getResources().getResourceName(R.id.a4r);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The root is kept as a plain View with no cast, so any parent type is accepted.
    return new RecyclerListBinding2(rootView, recyclerView);
  }
}
