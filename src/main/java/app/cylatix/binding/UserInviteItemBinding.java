/*
 * Binds layout c8, a ConstraintLayout row, to six typed fields: a TextView button, two custom tag
 * views, two AppCompatImageViews and a nickname TextView. inflate creates the tree and passes the
 * root to bind. bind looks up each child by id in a fixed order and builds the binding only when
 * all are present. The first missing id ends the lookups with NullPointerException naming it. The
 * custom views CharmTagView and WealthTagView come from the app's chatroom view package, so the
 * layout must instantiate exactly those classes or subclasses for the typed fields to hold.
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

import app.cylatix.syveza.chatroom.view.CharmTagView;
import app.cylatix.syveza.chatroom.view.WealthTagView;
import app.cylatix.sugar.R;

public final class UserInviteItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnInvite;

  @NonNull
  public final CharmTagView charmTagView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivIdentity;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final WealthTagView wealthTagView;

  private UserInviteItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnInvite,
      @NonNull CharmTagView charmTagView, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivIdentity, @NonNull TextView tvNickName,
      @NonNull WealthTagView wealthTagView) {
    this.rootView = rootView;
    this.btnInvite = btnInvite;
    this.charmTagView = charmTagView;
    this.ivAvatar = ivAvatar;
    this.ivIdentity = ivIdentity;
    this.tvNickName = tvNickName;
    this.wealthTagView = wealthTagView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserInviteItemBinding inflate(@NonNull LayoutInflater inflater) {
    // A detached inflate: no parent is given, so the root's layout params from the layout are not
    // applied by a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserInviteItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; the addView below does it when attachToParent is true, and
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.c8, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserInviteItemBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so the exception can name the missing view.
    int id;
    missingId: {
      id = R.id.eo;
      TextView btnInvite = ViewBindings.findChildViewById(rootView, id);
      if (btnInvite == null) {
        break missingId;
      }

      id = R.id.h_;
      // The local's type makes the generic lookup cast to CharmTagView, so a different view class
      // under R.id.h_ fails with ClassCastException here rather than reaching the null check.
      CharmTagView charmTagView = ViewBindings.findChildViewById(rootView, id);
      if (charmTagView == null) {
        break missingId;
      }

      id = R.id.s2;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // ivIdentity, like ivAvatar, must be an AppCompatImageView; a plain ImageView under R.id.tz
      // would fail the cast.
      id = R.id.tz;
      AppCompatImageView ivIdentity = ViewBindings.findChildViewById(rootView, id);
      if (ivIdentity == null) {
        break missingId;
      }

      id = R.id.ag1;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.b15;
      // Last lookup; if it is the only missing view, the message names R.id.b15 after the five
      // earlier views were found.
      WealthTagView wealthTagView = ViewBindings.findChildViewById(rootView, id);
      if (wealthTagView == null) {
        break missingId;
      }

      // Argument order must follow the constructor, where btnInvite and tvNickName are both
      // TextViews and could be swapped without a compile error.
      return new UserInviteItemBinding((ConstraintLayout) rootView, btnInvite, charmTagView,
          ivAvatar, ivIdentity, tvNickName, wealthTagView);
    }
    // id holds the failed lookup's id; for example, when btnInvite is found but R.id.h_ is not,
    // the message names R.id.h_.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
