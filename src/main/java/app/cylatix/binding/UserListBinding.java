/*
 * Binds a ConstraintLayout-rooted layout holding an AppCompatImageView, a RecyclerView, a
 * SmartRefreshLayout, two TextViews and a title bar. inflate creates the tree and bind performs
 * six lookups in a fixed order. The title-bar view is wrapped in a TitleBarBinding2, and the first
 * absent id produces a NullPointerException naming it.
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
import androidx.recyclerview.widget.RecyclerView;

import app.cylatix.sugar.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivAvatar;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvNum;

  /**
   * Holds the result of TitleBarBinding2.bind on the view found under id b0k, rather than that
   * view itself.
   */
  @NonNull
  public final TitleBarBinding2 viewTitleBar;

  private UserListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivAvatar, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvNickName,
      @NonNull TextView tvNum, @NonNull TitleBarBinding2 viewTitleBar) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvNickName = tvNickName;
    this.tvNum = tvNum;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is given, layout params come from it. When attachToParent is true, parent must
    // be non-null, because addView is called on it directly.
    View root = inflater.inflate(R.layout.a0j, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.s2;
      AppCompatImageView ivAvatar = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.a4r;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.a7v;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      // Ids ag1 and agb are looked up in other bindings as well. The search only covers views
      // inside this rootView, so reusing an id in another layout does not collide.
      id = R.id.ag1;
      TextView tvNickName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.agb;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.b0k;
      // The null check comes before the nested bind, so a missing title bar yields this method's
      // message naming b0k.
      View viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }
      TitleBarBinding2 binding__viewTitleBar = TitleBarBinding2.bind(viewTitleBar);

      // Every lookup and the nested bind have completed, so every field of the new binding refers
      // to a found view.
      return new UserListBinding((ConstraintLayout) rootView, ivAvatar, recyclerView,
          smartRefreshLayout, tvNickName, tvNum, binding__viewTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
