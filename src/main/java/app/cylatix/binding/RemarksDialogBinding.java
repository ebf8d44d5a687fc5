/*
 * Typed holder for a layout with a confirm button, a text field, an image button, a title text and
 * an included title bar. inflate builds the tree from the layout resource and always ends in bind.
 * bind looks up each child by id and wraps the title bar in its own TitleBarBinding before calling
 * the private constructor. A missing view stops bind with an exception that names its id, so no
 * holder is ever made with a null view.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class RemarksDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnConfirm;

  @NonNull
  public final EditText editSetRemarks;

  @NonNull
  public final ImageButton iBtnSetRemarks;

  @NonNull
  public final TextView tvSetRemarksTitle;

  /**
   * Holds a nested binding for the included title bar rather than a raw view. It is built from the
   * child found under R.id.b0k.
   */
  @NonNull
  public final TitleBarBinding viewTitleBar;

  private RemarksDialogBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnConfirm,
      @NonNull EditText editSetRemarks, @NonNull ImageButton iBtnSetRemarks,
      @NonNull TextView tvSetRemarksTitle, @NonNull TitleBarBinding viewTitleBar) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.editSetRemarks = editSetRemarks;
    this.iBtnSetRemarks = iBtnSetRemarks;
    this.tvSetRemarksTitle = tvSetRemarksTitle;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RemarksDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RemarksDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only to build the root's layout parameters here; the root is attached below
    // only when asked.
    View root = inflater.inflate(R.layout.aq, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RemarksDialogBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Each null lookup breaks to the throw with id still set to the view that failed. Later
    // lookups, including the nested title bar bind, then never run.
    missingId: {
      id = R.id.e8;
      Button btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.li;
      EditText editSetRemarks = ViewBindings.findChildViewById(rootView, id);
      if (editSetRemarks == null) {
        break missingId;
      }

      id = R.id.pv;
      ImageButton iBtnSetRemarks = ViewBindings.findChildViewById(rootView, id);
      if (iBtnSetRemarks == null) {
        break missingId;
      }

      id = R.id.ahr;
      TextView tvSetRemarksTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSetRemarksTitle == null) {
        break missingId;
      }

      id = R.id.b0k;
      // Found as a plain View because it serves only as the input to TitleBarBinding.bind. A null
      // here is reported like any other missing view.
      View viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }
      // This runs only after the null check, so the nested bind never receives null. Anything it
      // throws is not caught here and passes straight out of bind.
      TitleBarBinding binding_viewTitleBar = TitleBarBinding.bind(viewTitleBar);

      // The root is cast to ConstraintLayout, so a tree with another root type fails with
      // ClassCastException.
      return new RemarksDialogBinding((ConstraintLayout) rootView, btnConfirm, editSetRemarks,
          iBtnSetRemarks, tvSetRemarksTitle, binding_viewTitleBar);
    }
    // Turns the id that failed into its resource name for the message. It is reached only through
    // a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
