/*
 * Binds a RecyclerView, a SmartRefreshLayout, a TextView and a nested title bar under the
 * ConstraintLayout root of layout a0x. bind finds each by id in that order and throws a
 * NullPointerException naming the first id that is missing. The title bar is kept as a
 * TitleBarBinding2 rather than as a view. It is built by passing the found view to that class's
 * bind, so its own children are resolved in the same call.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cylatix.sugar.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RechargeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rechargeView;

  @NonNull
  public final SmartRefreshLayout smartRefreshLayout;

  @NonNull
  public final TextView tvSubTitle;

  /**
   * Holds a binding, not a view: its fields come from TitleBarBinding2.bind, run on the view found
   * under R.id.b0b.
   */
  @NonNull
  public final TitleBarBinding2 viewTitleBar;

  private RechargeListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rechargeView, @NonNull SmartRefreshLayout smartRefreshLayout,
      @NonNull TextView tvSubTitle, @NonNull TitleBarBinding2 viewTitleBar) {
    this.rootView = rootView;
    this.rechargeView = rechargeView;
    this.smartRefreshLayout = smartRefreshLayout;
    this.tvSubTitle = tvSubTitle;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing true for attachToParent with a null parent makes the addView call below throw a
    // NullPointerException.
    View root = inflater.inflate(R.layout.a0x, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RechargeListBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the exception.
    int id;
    missingId: {
      id = R.id.a4o;
      // R.id.a4o is also bound in RechargeTaskBinding, but there as a ConstraintLayout, so this
      // RecyclerView cast is only right for this layout.
      RecyclerView rechargeView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (rechargeView == null) {
        break missingId;
      }

      id = R.id.a7v;
      SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
      if (smartRefreshLayout == null) {
        break missingId;
      }

      id = R.id.ahz;
      TextView tvSubTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle == null) {
        break missingId;
      }

      id = R.id.b0b;
      // Looked up as a plain View with no cast, because its only use here is as the root handed to
      // the nested bind.
      View viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }
      // Runs only after the title bar view itself has been found. Any exception thrown inside
      // TitleBarBinding2.bind is not caught here and reaches the caller of this bind.
      TitleBarBinding2 binding_viewTitleBar = TitleBarBinding2.bind(viewTitleBar);

      return new RechargeListBinding((ConstraintLayout) rootView, rechargeView, smartRefreshLayout,
          tvSubTitle, binding_viewTitleBar);
    }
    // id still holds the last id tried, which is the first one that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
