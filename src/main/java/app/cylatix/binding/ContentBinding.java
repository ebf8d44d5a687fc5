/*
 * Wraps one inflated layout and its single required text child, so callers reach that child
 * through a typed field instead of repeated lookups. Either inflate overload builds the view tree
 * and passes it to bind, which checks the child exists and then calls the private constructor;
 * bind can also be used directly on a view tree inflated elsewhere.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class ContentBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, and typed FrameLayout because bind casts the root to that class
   * before storing it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView tvContent;

  private ContentBinding(@NonNull FrameLayout rootView, @NonNull TextView tvContent) {
    this.rootView = rootView;
    this.tvContent = tvContent;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching false lets the parent supply layout params without adding
    // the view; the add below happens only on request, and a true flag with a null parent makes
    // addView throw NullPointerException.
    View root = inflater.inflate(R.layout.c9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentBinding bind(@NonNull View rootView) {
    // Reports the ID of the required child if it is missing.
    int id;
    missingId: {
      id = R.id.ach;
      TextView tvContent = ViewBindings.findChildViewById(rootView, R.id.ach);
      if (tvContent == null) {
        break missingId;
      }

      return new ContentBinding((FrameLayout) rootView, tvContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
