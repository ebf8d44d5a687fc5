/*
 * Binds a small switch panel whose root is a LinearLayout holding two LinearLayout rows, each with
 * an AppCompatImageView check mark. Inflate builds the layout and passes its root to bind. Bind
 * resolves both rows and both check images in order, and creates the instance only if all four are
 * found.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class MicRoomSwitchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout allMic;

  @NonNull
  public final LinearLayout allRoom;

  @NonNull
  public final AppCompatImageView micCheckbox;

  @NonNull
  public final AppCompatImageView roomCheckbox;

  private MicRoomSwitchBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout allMic,
      @NonNull LinearLayout allRoom, @NonNull AppCompatImageView micCheckbox,
      @NonNull AppCompatImageView roomCheckbox) {
    this.rootView = rootView;
    this.allMic = allMic;
    this.allRoom = allRoom;
    this.micCheckbox = micCheckbox;
    this.roomCheckbox = roomCheckbox;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Typed as LinearLayout, so callers can use the root's orientation and child APIs without a
    // cast.
    return rootView;
  }

  @NonNull
  public static MicRoomSwitchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MicRoomSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the panel's own root; with no parent, its
    // layout_ attributes stay unapplied.
    View root = inflater.inflate(R.layout.yp, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MicRoomSwitchBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      // The rows are checked before the check images; if both rows are present but micCheckbox is
      // not, the error names R.id.a0h.
      id = R.id.c7;
      LinearLayout allMic = ViewBindings.findChildViewById(rootView, id);
      if (allMic == null) {
        break missingId;
      }

      id = R.id.c8;
      LinearLayout allRoom = ViewBindings.findChildViewById(rootView, id);
      if (allRoom == null) {
        break missingId;
      }

      id = R.id.a0h;
      AppCompatImageView micCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (micCheckbox == null) {
        break missingId;
      }

      id = R.id.a5j;
      AppCompatImageView roomCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (roomCheckbox == null) {
        break missingId;
      }

      // The cast needs a LinearLayout root; a different root type fails with a ClassCastException
      // instead of the missing-view error.
      return new MicRoomSwitchBinding((LinearLayout) rootView, allMic, allRoom, micCheckbox,
          roomCheckbox);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
