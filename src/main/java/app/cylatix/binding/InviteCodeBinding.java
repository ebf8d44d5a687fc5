/*
 * Binds R.layout.a0k, a ConstraintLayout root holding a text input, a text label and a plain
 * divider view, into three final fields. inflate routes the inflated root through bind, which
 * looks up the children in order and throws NullPointerException naming the first missing id. The
 * constructor is private, so instances come only from bind.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class InviteCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etInviteCode;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final View viewDivider;

  private InviteCodeBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etInviteCode,
      @NonNull TextView tvNext, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.etInviteCode = etInviteCode;
    this.tvNext = tvNext;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InviteCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InviteCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params during inflation. Attaching happens in
    // the next step, and requires a non-null parent.
    View root = inflater.inflate(R.layout.a0k, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InviteCodeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each lookup records its id first, so a break leaves id pointing at the child that was not
      // found. Lookups after the failed one are never made.
      id = R.id.lw;
      EditText etInviteCode = ViewBindings.findChildViewById(rootView, id);
      if (etInviteCode == null) {
        break missingId;
      }

      id = R.id.ag0;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.b07;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Any other root type throws
      // ClassCastException here, after all three lookups have passed.
      return new InviteCodeBinding((ConstraintLayout) rootView, etInviteCode, tvNext, viewDivider);
    }
    // getResourceName gives the full resource name for the id left by the failed lookup. For
    // example, if tvNext is absent, id is R.id.ag0 and the message ends with that entry's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
