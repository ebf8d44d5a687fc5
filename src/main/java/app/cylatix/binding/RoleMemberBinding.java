/*
 * Binds layout R.layout.b4, whose ConstraintLayout root contains two CircleImageViews, two nested
 * ConstraintLayouts and four TextViews, and keeps each as a public final field. Inflation and
 * binding share one path: inflate produces the root, and bind resolves eight children in a fixed
 * order. bind then either returns a complete binding or throws on the first child it cannot find.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

import com.base.common.view.CircleImageView;

public final class RoleMemberBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final CircleImageView civMore;

  @NonNull
  public final ConstraintLayout clMore;

  @NonNull
  public final ConstraintLayout clNonMore;

  @NonNull
  public final TextView tvMore;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvRole1;

  @NonNull
  public final TextView tvRole2;

  private RoleMemberBinding(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull CircleImageView civMore,
      @NonNull ConstraintLayout clMore, @NonNull ConstraintLayout clNonMore,
      @NonNull TextView tvMore, @NonNull TextView tvNickname, @NonNull TextView tvRole1,
      @NonNull TextView tvRole2) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.civMore = civMore;
    this.clMore = clMore;
    this.clNonMore = clNonMore;
    this.tvMore = tvMore;
    this.tvNickname = tvNickname;
    this.tvRole1 = tvRole1;
    this.tvRole2 = tvRole2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoleMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoleMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.b4, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoleMemberBinding bind(@NonNull View rootView) {
    int id;
    // This labelled block acts as an early exit: each step writes the id it is about to search
    // for, and a null result breaks straight to the code after the block. With eight lookups, a
    // layout missing both clMore and tvRole2 reports only clMore, because the break happens at the
    // fourth lookup while id still holds R.id.im.
    missingId: {
      id = R.id.hn;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.hw;
      CircleImageView civMore = ViewBindings.findChildViewById(rootView, id);
      if (civMore == null) {
        break missingId;
      }

      id = R.id.im;
      ConstraintLayout clMore = ViewBindings.findChildViewById(rootView, id);
      if (clMore == null) {
        break missingId;
      }

      id = R.id.in;
      ConstraintLayout clNonMore = ViewBindings.findChildViewById(rootView, id);
      if (clNonMore == null) {
        break missingId;
      }

      id = R.id.afw;
      TextView tvMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMore == null) {
        break missingId;
      }

      id = R.id.ag2;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.ahb;
      TextView tvRole1 = ViewBindings.findChildViewById(rootView, id);
      if (tvRole1 == null) {
        break missingId;
      }

      id = R.id.ahc;
      TextView tvRole2 = ViewBindings.findChildViewById(rootView, id);
      if (tvRole2 == null) {
        break missingId;
      }

      // This line is reached only when all eight lookups returned non-null, which is what lets
      // every field carry @NonNull.
      return new RoleMemberBinding((ConstraintLayout) rootView, civAvatar, civMore, clMore, clNonMore,
          tvMore, tvNickname, tvRole1, tvRole2);
    }
    // getResourceName turns the integer id into its package:type/entry form for the message. If
    // the id has no entry in these resources, that call itself throws Resources.NotFoundException.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
