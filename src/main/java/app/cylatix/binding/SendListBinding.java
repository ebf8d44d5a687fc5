/*
 * Binds a send button and a RecyclerView under the ConstraintLayout root of layout a1n. bind looks
 * up R.id.fs and then R.id.a4r, throws a NullPointerException naming the first one that is
 * missing, and otherwise builds the binding. inflate creates the tree, attaches it if asked, and
 * then calls bind.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SendListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSend;

  @NonNull
  public final RecyclerView recyclerView;

  private SendListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSend,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SendListBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is returned unattached and without layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SendListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so this call returns the layout's root; a true attachToParent
    // with a null parent then fails at addView.
    View root = inflater.inflate(R.layout.a1n, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SendListBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the exception.
    int id;
    // For example, if R.id.fs is found but R.id.a4r is not, id holds R.id.a4r when the block
    // breaks, and that is the resource named in the message.
    missingId: {
      id = R.id.fs;
      // The cast requires the view with this id to be a TextView or a subclass of it.
      TextView btnSend = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.a4r;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // Both views have been found by this point; rootView must be a ConstraintLayout for the
      // cast.
      return new SendListBinding((ConstraintLayout) rootView, btnSend, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
