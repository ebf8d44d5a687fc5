/*
 * Binds a release button, an image, a RecyclerView inside a SmartRefreshLayout, a title and a
 * divider under the ConstraintLayout root of layout uf. bind checks the six ids in order and
 * throws a NullPointerException naming the first one missing. The private constructor runs only
 * after every lookup has succeeded. inflate builds the tree, optionally attaches it, and then
 * binds it.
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
import androidx.recyclerview.widget.RecyclerView;

import app.cylatix.sugar.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ReleaseListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnRelease;

  @NonNull
  public final ImageView ivRelease;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvTitle;

  /**
   * Typed as a plain View, so bind applies no cast and accepts any kind of view under R.id.b07.
   */
  @NonNull
  public final View viewDivider;

  private ReleaseListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnRelease,
      @NonNull ImageView ivRelease, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvTitle,
      @NonNull View viewDivider) {
    this.rootView = rootView;
    this.btnRelease = btnRelease;
    this.ivRelease = ivRelease;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReleaseListBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with a null parent and no attach.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ReleaseListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If a parent is given, it is used only for layout params here; attaching happens in the next
    // step. Asking to attach with a null parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.uf, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReleaseListBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      // The lookup order decides which id gets reported: if R.id.gj and R.id.x4 are both missing,
      // only R.id.gj is named.
      id = R.id.gj;
      TextView btnRelease = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRelease == null) {
        break missingId;
      }

      id = R.id.x4;
      ImageView ivRelease = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivRelease == null) {
        break missingId;
      }

      // R.id.a4r is the RecyclerView id in RechargeTaskBinding and SendListBinding as well. Only
      // views below rootView are searched, so the shared id picks the list in this layout.
      id = R.id.a4r;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // R.id.a7v is shared with RechargeListBinding; here too the cast expects a
      // SmartRefreshLayout.
      id = R.id.a7v;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.aif;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.b07;
      // No cast is applied, so only the view's presence is checked.
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout; any other root makes this cast throw
      // ClassCastException.
      return new ReleaseListBinding((ConstraintLayout) rootView, btnRelease, ivRelease, recyclerView,
          smartRefreshLayout, tvTitle, viewDivider);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
