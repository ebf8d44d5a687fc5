/*
 * Binds layout bn, a ConstraintLayout with two TextViews, to the fields tvContent and tvTime.
 * inflate creates the tree and passes its root to bind, which resolves both children by id. A
 * binding is built only when both are found; otherwise bind throws NullPointerException naming the
 * first id that was missing.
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

public final class MessageItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTime;

  private MessageItemBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MessageItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MessageItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached and only added to parent by addView when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.bn, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MessageItemBinding2 bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      // R.id.ach is also the id ConfirmDialogBinding2 uses for its tvContent, so a change to that
      // id affects both bindings.
      id = R.id.ach;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.ai9;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      return new MessageItemBinding2((ConstraintLayout) rootView, tvContent, tvTime);
    }
    // getResourceName turns the failed integer id back into its full resource name for the
    // message, and throws if the id is not a known resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
