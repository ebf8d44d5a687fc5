/*
 * Binds a bar layout with a pay button, a back button, a price text and a title-bar container to
 * typed fields. inflate builds the view tree and passes it to bind, which checks the four children
 * in field order and only then calls the private constructor, so every field of a returned
 * instance is non-null. Any missing child ends bind with a NullPointerException naming that child.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class PayBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnPay;

  @NonNull
  public final TextView btnTitleBack;

  @NonNull
  public final TextView tvPrice;

  /**
   * A FrameLayout child distinct from the root, which is a ConstraintLayout.
   */
  @NonNull
  public final FrameLayout viewTitleBar;

  private PayBarBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnPay,
      @NonNull TextView btnTitleBack, @NonNull TextView tvPrice,
      @NonNull FrameLayout viewTitleBar) {
    this.rootView = rootView;
    this.btnPay = btnPay;
    this.btnTitleBack = btnTitleBack;
    this.tvPrice = tvPrice;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the root receives no container layout params and is not attached; the caller
    // adds getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayBarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.a1e, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayBarBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // Each lookup first records its ID in id. If btnPay and btnTitleBack are found but tvPrice
      // is not, the break leaves id as R.id.agk and viewTitleBar is never looked up.
      id = R.id.fl;
      TextView btnPay = ViewBindings.findChildViewById(rootView, R.id.fl);
      if (btnPay == null) {
        break missingId;
      }

      id = R.id.gm;
      TextView btnTitleBack = ViewBindings.findChildViewById(rootView, R.id.gm);
      if (btnTitleBack == null) {
        break missingId;
      }

      id = R.id.agk;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, R.id.agk);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.b0k;
      FrameLayout viewTitleBar = ViewBindings.findChildViewById(rootView, R.id.b0k);
      if (viewTitleBar == null) {
        break missingId;
      }

      // Assumes the layout root is a ConstraintLayout; otherwise the cast throws
      // ClassCastException.
      return new PayBarBinding((ConstraintLayout) rootView, btnPay, btnTitleBack, tvPrice,
          viewTitleBar);
    }
    // getResourceName gives the package:type/entry form of id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
