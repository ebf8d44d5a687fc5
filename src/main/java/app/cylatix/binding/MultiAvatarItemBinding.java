/*
 * Binds the multi_avatar_item layout, a ConstraintLayout with four image views under ivAvatar1 to
 * ivAvatar4 and a text view under tvUnreadNum. bind, which both inflate overloads end in, looks up
 * the five ids in that order. The binding is built only when every one is found, so callers never
 * see a null field. Because the avatars are separate fields rather than an array, code that fills
 * them by position has to pick the field for each index itself.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.cylatix.sugar.R;

/** Up to four live users' avatars and their count. */
public final class MultiAvatarItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  @NonNull
  public final ImageView ivAvatar1;
  @NonNull
  public final ImageView ivAvatar2;
  @NonNull
  public final ImageView ivAvatar3;
  @NonNull
  public final ImageView ivAvatar4;
  @NonNull
  public final TextView tvUnreadNum;

  /**
   * The private constructor is reached only from bind, after every lookup has returned a non-null
   * view.
   */
  private MultiAvatarItemBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivAvatar1,
      @NonNull ImageView ivAvatar2, @NonNull ImageView ivAvatar3, @NonNull ImageView ivAvatar4,
      @NonNull TextView tvUnreadNum) {
    this.rootView = rootView;
    this.ivAvatar1 = ivAvatar1;
    this.ivAvatar2 = ivAvatar2;
    this.ivAvatar3 = ivAvatar3;
    this.ivAvatar4 = ivAvatar4;
    this.tvUnreadNum = tvUnreadNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MultiAvatarItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MultiAvatarItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.multi_avatar_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MultiAvatarItemBinding bind(@NonNull View rootView) {
    int id;
    // A missing avatar stops the chain at that avatar. For example, with ivAvatar3 absent the
    // exception names ivAvatar3, and neither ivAvatar4 nor tvUnreadNum is searched for.
    missingId: {
      id = R.id.ivAvatar1;
      ImageView ivAvatar1 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar1 == null) {
        break missingId;
      }
      id = R.id.ivAvatar2;
      ImageView ivAvatar2 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar2 == null) {
        break missingId;
      }
      id = R.id.ivAvatar3;
      ImageView ivAvatar3 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar3 == null) {
        break missingId;
      }
      id = R.id.ivAvatar4;
      ImageView ivAvatar4 = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar4 == null) {
        break missingId;
      }
      id = R.id.tvUnreadNum;
      TextView tvUnreadNum = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNum == null) {
        break missingId;
      }
      // The root is cast, not looked up, so the view passed to bind must itself be the
      // ConstraintLayout. Passing one of its children instead fails either in the lookups or at
      // this cast.
      return new MultiAvatarItemBinding((ConstraintLayout) rootView, ivAvatar1, ivAvatar2, ivAvatar3,
          ivAvatar4, tvUnreadNum);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
