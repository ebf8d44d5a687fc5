/*
 * Holds typed references to the views of layout a0s, which sit under a ConstraintLayout root.
 * Either inflate overload creates that layout and hands the root to bind. bind looks up each
 * required child by id in a fixed order, throws if any is absent, and otherwise builds the
 * instance through the private constructor. Callers reach the root through getRoot and the
 * children through public final fields that are set once at construction. The title bar child is
 * stored as a TitleBarBinding2 built from that view, not as the raw view.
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

public final class AgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final TextView tvCheckBox;

  @NonNull
  public final TextView tvDesc1;

  @NonNull
  public final TextView tvDesc2;

  @NonNull
  public final TextView tvDesc3;

  @NonNull
  public final TextView tvDesc4;

  @NonNull
  public final TextView tvDesc5;

  @NonNull
  public final TextView tvTitle;

  /**
   * Built by TitleBarBinding2.bind from the child with id b0k, so the title bar's views are
   * reached through this nested object rather than through separate fields here.
   */
  @NonNull
  public final TitleBarBinding2 viewTitleBar;

  private AgreementBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnSubmit,
      @NonNull TextView tvCheckBox, @NonNull TextView tvDesc1, @NonNull TextView tvDesc2,
      @NonNull TextView tvDesc3, @NonNull TextView tvDesc4, @NonNull TextView tvDesc5,
      @NonNull TextView tvTitle, @NonNull TitleBarBinding2 viewTitleBar) {
    this.rootView = rootView;
    this.btnSubmit = btnSubmit;
    this.tvCheckBox = tvCheckBox;
    this.tvDesc1 = tvDesc1;
    this.tvDesc2 = tvDesc2;
    this.tvDesc3 = tvDesc3;
    this.tvDesc4 = tvDesc4;
    this.tvDesc5 = tvDesc5;
    this.tvTitle = tvTitle;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AgreementBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attach, so the layout's root gets no parent layout params and
    // the caller must add the returned root to a hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is always false here, so parent only supplies layout params; attaching is
    // done by the explicit addView below, which needs parent to be non-null whenever
    // attachToParent is true.
    View root = inflater.inflate(R.layout.a0s, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AgreementBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its id in id before searching. When a lookup returns null, the break leaves
    // id naming that missing view for the code after the block. A complete set never reaches that
    // code because it returns from inside the block.
    missingId: {
      id = R.id.fy;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.acc;
      TextView tvCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckBox == null) {
        break missingId;
      }

      id = R.id.acr;
      TextView tvDesc1 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc1 == null) {
        break missingId;
      }

      id = R.id.acs;
      TextView tvDesc2 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc2 == null) {
        break missingId;
      }

      id = R.id.act;
      TextView tvDesc3 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc3 == null) {
        break missingId;
      }

      id = R.id.acu;
      TextView tvDesc4 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc4 == null) {
        break missingId;
      }

      id = R.id.acv;
      TextView tvDesc5 = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc5 == null) {
        break missingId;
      }

      id = R.id.aif;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.b0k;
      View viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }
      TitleBarBinding2 binding_viewTitleBar = TitleBarBinding2.bind(viewTitleBar);

      // The cast requires the bound hierarchy's root to be a ConstraintLayout; any other root type
      // fails here with a ClassCastException rather than with the missing-view error.
      return new AgreementBinding((ConstraintLayout) rootView, btnSubmit, tvCheckBox, tvDesc1,
          tvDesc2, tvDesc3, tvDesc4, tvDesc5, tvTitle, binding_viewTitleBar);
    }
    // Reached only through a break. For example, if fy is found but acc is not, id still holds
    // R.id.acc and its resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
