/*
 * Inflates a layout with a ConstraintLayout root and binds four of its views: three FrameLayouts
 * and one EditText. Both inflate overloads end in bind. bind looks the views up in the order
 * btnSend, emptyView, etContent, inputView and constructs the binding only when all four are
 * found. Otherwise it throws a NullPointerException naming the first ID that was missing.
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

public final class ChatInputBinding3 implements ViewBinding {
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
   * Only bind calls this, and only after all four lookups have returned non-null views.
   */
  private ChatInputBinding3(@NonNull ConstraintLayout rootView, @NonNull FrameLayout btnSend,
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
  public static ChatInputBinding3 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatInputBinding3 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root's layout_ attributes become
    // LayoutParams for that parent, while the actual add is left to the branch below.
    View root = inflater.inflate(R.layout.a1x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatInputBinding3 bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so if the EditText's ID is absent the message names the
    // entry behind R.id.lt and inputView is never looked up.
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

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ChatInputBinding3((ConstraintLayout) rootView, btnSend, emptyView, etContent,
          inputView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
