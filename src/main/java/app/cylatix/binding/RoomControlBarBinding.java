/*
 * Binds layout ek, a ConstraintLayout holding two LinearLayouts, to the fields btnLeave and
 * btnMinimize. inflate creates the tree and passes its root to bind, which finds both children by
 * id. bind builds the binding only when both exist; otherwise it throws NullPointerException
 * naming the id that was missing.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class RoomControlBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout btnLeave;

  @NonNull
  public final LinearLayout btnMinimize;

  private RoomControlBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout btnLeave, @NonNull LinearLayout btnMinimize) {
    this.rootView = rootView;
    this.btnLeave = btnLeave;
    this.btnMinimize = btnMinimize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomControlBarBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a container, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomControlBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is left to the addView below, so parent only shapes layout params unless
    // attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.ek, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomControlBarBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      // btnLeave is checked first; if both ids are missing, only R.id.et is reported.
      id = R.id.et;
      LinearLayout btnLeave = ViewBindings.findChildViewById(rootView, id);
      if (btnLeave == null) {
        break missingId;
      }

      id = R.id.f8;
      LinearLayout btnMinimize = ViewBindings.findChildViewById(rootView, id);
      if (btnMinimize == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException even though
      // both children were found.
      return new RoomControlBarBinding((ConstraintLayout) rootView, btnLeave, btnMinimize);
    }
    // id holds whichever of R.id.et or R.id.f8 failed, because each is assigned just before its
    // own lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
