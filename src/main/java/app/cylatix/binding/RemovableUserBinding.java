/*
 * Binds layout R.layout.bx, whose ConstraintLayout root holds two TextViews and one
 * AppCompatImageView, and exposes those children as final fields. Callers either inflate the
 * layout, optionally attaching it to a parent, or pass an existing root to bind. Both routes end
 * in bind, which looks up every child by id and throws if any lookup fails, so a returned binding
 * never has a null field.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class RemovableUserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRemove;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final TextView tvNickName;

  private RemovableUserBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRemove,
      @NonNull AppCompatImageView ivAvatar, @NonNull TextView tvNickName) {
    this.rootView = rootView;
    this.btnRemove = btnRemove;
    this.ivAvatar = ivAvatar;
    this.tvNickName = tvNickName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemovableUserBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so layout attributes on the XML root that need a parent's
    // LayoutParams are dropped. The caller must attach the returned root itself if it is to be
    // shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemovableUserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bx, parent, false);
    if (attachToParent) {
      // attachToParent set to true with a null parent fails here, so callers asking to attach must
      // also pass a parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemovableUserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.fp;
      TextView btnRemove = ViewBindings.findChildViewById(rootView, id);
      if (btnRemove == null) {
        break missingId;
      }

      id = R.id.s2;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ag1;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      return new RemovableUserBinding((ConstraintLayout) rootView, btnRemove, ivAvatar, tvNickName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
