/*
 * Binds layout en: a back image, a RecyclerView, a SmartRefreshLayout and two text views under a
 * ConstraintLayout root. inflate creates the layout and passes it to bind. bind resolves all five
 * ids in a fixed order, reports the first missing one in a NullPointerException, and otherwise
 * builds the instance with the views it found.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RequestListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Unlike RefreshListBinding2, the refresh layout here is a child found by id a7v, not the root,
   * so getRoot and this field return different objects.
   */
  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvRequestList;

  @NonNull
  public final TextView tvTitle;

  private RequestListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivBack, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvRequestList,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvRequestList = tvRequestList;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RequestListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RequestListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, and addView is then called on parent only when
    // attachToParent is true, which requires parent to be non-null in that case.
    View root = inflater.inflate(R.layout.en, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RequestListBinding bind(@NonNull View rootView) {
    int id;
    // The lookups run in the order written. If both ivBack and tvTitle are absent, the exception
    // names sa, the earlier id, and the later lookups never run.
    missingId: {
      id = R.id.sa;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.a4r;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.a7v;
      SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.ah8;
      TextView tvRequestList = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestList == null) {
        break missingId;
      }

      // Id aif is also the title's id in AgreementBinding.
      id = R.id.aif;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; a different root type fails at this cast with a
      // ClassCastException.
      return new RequestListBinding((ConstraintLayout) rootView, ivBack, recyclerView,
          smartRefreshLayout, tvRequestList, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
