/*
 * Wraps a layout whose root is a ConstraintLayout and keeps its four required descendants, one
 * EditText and three FrameLayouts, as public final fields. Callers either use inflate, which
 * inflates the layout and passes the tree to bind, or call bind on a view tree inflated elsewhere.
 * bind looks up each child by id in a fixed order and builds the instance only if all four are
 * found. Otherwise it throws a NullPointerException naming the first id it could not find, so a
 * returned binding never holds a null view.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ChatInputBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout btnSend;

  @NonNull
  public final FrameLayout emptyView;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout inputView;

  /**
   * Private so that instances come only from bind, which checks every view before calling it.
   */
  private ChatInputBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnSend,
      @NonNull FrameLayout emptyView, @NonNull EditText etContent,
      @NonNull FrameLayout inputView) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.emptyView = emptyView;
    this.etContent = etContent;
    this.inputView = inputView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a1o, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it without a
    // check; the one-argument inflate passes false, so its null parent is never touched.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      id = R.id.fs;
      FrameLayout btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = R.id.lm;
      FrameLayout emptyView = ViewBindings.findChildViewById(rootView, id);
      if (emptyView == null) {
        break missingId;
      }

      id = R.id.lt;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.qw;
      FrameLayout inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }

      return new ChatInputBinding((ConstraintLayout) rootView, btnSend, emptyView, etContent,
          inputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
