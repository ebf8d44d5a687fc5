/*
 * Binds R.layout.c4, a ConstraintLayout root holding three image views, a nickname label and two
 * tag views from the chatroom view package, into six final fields. Calls flow from inflate to
 * bind, which looks up each child under the root in declaration order and stops at the first one
 * not found. Failure throws NullPointerException carrying that child's resource name, so a
 * returned binding has every field set.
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

import app.cylatix.syveza.chatroom.view.CharmTagView;
import app.cylatix.syveza.chatroom.view.WealthTagView;
import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ProfileHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CharmTagView charmTagView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivIdentity;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final WealthTagView wealthTagView;

  /**
   * Only bind calls this, after each argument has passed its null check, so the fields are never
   * null. The three AppCompatImageView parameters share a type, so swapping them would compile yet
   * bind the wrong views.
   */
  private ProfileHeaderBinding(@NonNull ConstraintLayout rootView,
      @NonNull CharmTagView charmTagView, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivIdentity, @NonNull AppCompatImageView ivSetting,
      @NonNull TextView tvNickName, @NonNull WealthTagView wealthTagView) {
    this.rootView = rootView;
    this.charmTagView = charmTagView;
    this.ivAvatar = ivAvatar;
    this.ivIdentity = ivIdentity;
    this.ivSetting = ivSetting;
    this.tvNickName = tvNickName;
    this.wealthTagView = wealthTagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation passes attachToRoot as false so the binding always gets the layout root itself.
    // Attaching to parent is a separate step that requires parent to be non-null.
    View root = inflater.inflate(R.layout.c4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run h_, s2, tz, vf, ag1, b15 in that order. If both tz and b15 were missing,
      // id would be R.id.tz at the break, and only that name would be reported.
      id = R.id.h_;
      CharmTagView charmTagView = ViewBindings.findChildViewById(rootView, id);
      if (charmTagView == null) {
        break missingId;
      }

      id = R.id.s2;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tz;
      AppCompatImageView ivIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentity == null) {
        break missingId;
      }

      id = R.id.vf;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.ag1;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.b15;
      // findChildViewById is generic, so its result is cast to WealthTagView on assignment. A view
      // of a different class under this id throws ClassCastException rather than taking the
      // missing-id path.
      WealthTagView wealthTagView = ViewBindings.findChildViewById(rootView, id);
      if (wealthTagView == null) {
        break missingId;
      }

      return new ProfileHeaderBinding((ConstraintLayout) rootView, charmTagView, ivAvatar,
          ivIdentity, ivSetting, tvNickName, wealthTagView);
    }
    // Reached only through a break. id then holds the failed lookup's identifier, which
    // getResourceName turns into a package:type/name string.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
