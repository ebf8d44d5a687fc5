/*
 * Holds typed references to the views of one layout whose root is a ConstraintLayout. Both inflate
 * overloads lead to bind. bind looks up six child views by id in a fixed order and builds the
 * object only once every lookup succeeds. The first id that comes back empty becomes a
 * NullPointerException naming that resource. Fields are final and set once in the private
 * constructor, so a binding keeps pointing at the views it was built from.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class EditDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout contentLayout;

  private EditDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
      @NonNull TextView btnConfirm, @NonNull EditText etContent, @NonNull TextView tvNum,
      @NonNull TextView tvTitle, @NonNull ConstraintLayout contentLayout) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirm = btnConfirm;
    this.etContent = etContent;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.contentLayout = contentLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EditDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EditDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, even when a parent is given, so the parent only
    // supplies layout params. Attaching is done by hand below, which means attachToParent true
    // with a null parent fails inside addView.
    View root = inflater.inflate(R.layout.f7, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EditDialogBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes id before its lookup, so on a break the variable holds exactly the id that
    // was not found. For example, with btnCancel present but btnConfirm absent, the message names
    // R.id.e8. Reordering the steps changes which id is reported when several are missing.
    missingId: {
      id = R.id.e4;
      TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = R.id.e8;
      TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.lt;
      EditText etContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.agb;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.aif;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.azy;
      ConstraintLayout contentLayout = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      // The cast assumes the view passed in is a ConstraintLayout; any other root type fails here
      // with ClassCastException even when every child was found.
      return new EditDialogBinding((ConstraintLayout) rootView, btnCancel, btnConfirm, etContent,
          tvNum, tvTitle, contentLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
