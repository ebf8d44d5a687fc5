/*
 * Binds a layout with a locked and an unlocked container plus two images to typed fields. inflate
 * builds the view tree and passes it to bind, which looks up the four children in field order and
 * returns an instance only when all are present. The first missing child stops the lookups and is
 * reported by resource name in a NullPointerException.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class LockedBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Both containers are required and bound together; this class sets no visibility on either.
   */
  @NonNull
  public final ConstraintLayout clLocked;

  @NonNull
  public final ConstraintLayout clUnlocked;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView ivLock;

  private LockedBinding(@NonNull FrameLayout rootView, @NonNull ConstraintLayout clLocked,
      @NonNull ConstraintLayout clUnlocked, @NonNull ImageView imageView,
      @NonNull ImageView ivLock) {
    this.rootView = rootView;
    this.clLocked = clLocked;
    this.clUnlocked = clUnlocked;
    this.imageView = imageView;
    this.ivLock = ivLock;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LockedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LockedBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When a parent is given it only supplies layout params here; the root is added to it below
    // only if attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.d1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LockedBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // id is updated before each lookup: if clLocked and clUnlocked are found but imageView is
      // not, id stays R.id.qb and ivLock is never searched for.
      id = R.id.ik;
      ConstraintLayout clLocked = ViewBindings.findChildViewById(rootView, R.id.ik);
      if (clLocked == null) {
        break missingId;
      }

      id = R.id.j1;
      ConstraintLayout clUnlocked = ViewBindings.findChildViewById(rootView, R.id.j1);
      if (clUnlocked == null) {
        break missingId;
      }

      id = R.id.qb;
      ImageView imageView = ViewBindings.findChildViewById(rootView, R.id.qb);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.u9;
      ImageView ivLock = ViewBindings.findChildViewById(rootView, R.id.u9);
      if (ivLock == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast; another root class throws
      // ClassCastException.
      return new LockedBinding((FrameLayout) rootView, clLocked, clUnlocked, imageView, ivLock);
    }
    // The int ID is turned into its resource name so the exception message identifies the missing
    // child readably.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
