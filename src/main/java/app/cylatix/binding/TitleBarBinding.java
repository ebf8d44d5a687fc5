/*
 * Binds the small R.layout.x6 layout: a ConstraintLayout root with one AppCompatImageView and one
 * TextView. bind checks R.id.oj and then R.id.aif, returning a filled instance or throwing
 * NullPointerException with the resource name of the first id that is absent.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class TitleBarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView flTitleBack;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; bind is the only caller and passes both views already checked for null.
   */
  private TitleBarBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView flTitleBack, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.flTitleBack = flTitleBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the result is detached and must be added to a container by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached so that bind gets this layout's root; attaching, if requested, follows on
    // the next lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.x6, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.oj;
      // A view at R.id.oj that is not an AppCompatImageView makes this cast throw
      // ClassCastException.
      AppCompatImageView flTitleBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (flTitleBack == null) {
        break missingId;
      }

      id = R.id.aif;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root cast assumes the top element of the x6 layout is a ConstraintLayout.
      return new TitleBarBinding((ConstraintLayout) rootView, flTitleBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource id, such as the name of R.id.oj, rather than the Java field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
