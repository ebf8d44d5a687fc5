/*
 * Binds layout R.layout.b9, a ConstraintLayout root holding four AppCompatImageViews, a
 * LinearLayout and three TextViews, and exposes each as a public final field. Instances are built
 * only through bind, which is reached directly or from either inflate overload. bind looks the
 * children up one by one, keeps a running id for error reporting, and throws a
 * NullPointerException naming the first id it cannot resolve.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

/**
 * The private constructor means instances exist only after bind has found every child, so callers
 * never need to check the fields for null.
 */
public final class UserCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAccept;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivGender;

  @NonNull
  public final AppCompatImageView ivReject;

  @NonNull
  public final LinearLayout llGender;

  @NonNull
  public final TextView tvAge;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNickname;

  private UserCardBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAccept, @NonNull AppCompatImageView ivAvatar,
      @NonNull AppCompatImageView ivGender, @NonNull AppCompatImageView ivReject,
      @NonNull LinearLayout llGender, @NonNull TextView tvAge, @NonNull TextView tvId,
      @NonNull TextView tvNickname) {
    this.rootView = rootView;
    this.ivAccept = ivAccept;
    this.ivAvatar = ivAvatar;
    this.ivGender = ivGender;
    this.ivReject = ivReject;
    this.llGender = llGender;
    this.tvAge = tvAge;
    this.tvId = tvId;
    this.tvNickname = tvNickname;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated once per call, so each returned binding owns a fresh view tree.
    // Calling bind again on the same root only creates another binding over the same views.
    View root = inflater.inflate(R.layout.b9, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups follow a fixed order, and the reported id depends on it. For example, if
      // ivAccept through llGender resolve but tvAge does not, the break leaves id equal to
      // R.id.abi, and the later tvId and tvNickname lookups never run.
      id = R.id.rx;
      AppCompatImageView ivAccept = ViewBindings.findChildViewById(rootView, id);
      if (ivAccept == null) {
        break missingId;
      }

      id = R.id.s2;
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.t9;
      AppCompatImageView ivGender = ViewBindings.findChildViewById(rootView, id);
      if (ivGender == null) {
        break missingId;
      }

      id = R.id.v7;
      AppCompatImageView ivReject = ViewBindings.findChildViewById(rootView, id);
      if (ivReject == null) {
        break missingId;
      }

      id = R.id.y4;
      LinearLayout llGender = ViewBindings.findChildViewById(rootView, id);
      if (llGender == null) {
        break missingId;
      }

      id = R.id.abi;
      TextView tvAge = ViewBindings.findChildViewById(rootView, id);
      if (tvAge == null) {
        break missingId;
      }

      id = R.id.ael;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.ag2;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      return new UserCardBinding((ConstraintLayout) rootView, ivAccept, ivAvatar, ivGender,
          ivReject, llGender, tvAge, tvId, tvNickname);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message is the fixed prefix followed by the resource name. NullPointerException is
    // unchecked, so callers of bind and inflate need no throws clause.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
