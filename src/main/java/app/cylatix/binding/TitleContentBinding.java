/*
 * Inflates or wraps layout R.layout.ej and exposes two TextViews under its root ConstraintLayout.
 * bind looks up the content view before the title and either returns a binding holding both or
 * throws a NullPointerException naming the first id not found.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cylatix.sugar.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TitleContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private TitleContentBinding(@NonNull ConstraintLayout rootView, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleContentBinding inflate(@NonNull LayoutInflater inflater) {
    // Behaves like the three-argument form with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ej, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Recording the id before each lookup lets the throw after the block name the right view.
      id = R.id.ach;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.ach);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.aif;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.aif);
      if (tvTitle == null) {
        break missingId;
      }

      // The root view must be a ConstraintLayout for this cast to succeed.
      return new TitleContentBinding((ConstraintLayout) rootView, tvContent, tvTitle);
    }
    // Example: if tvContent is found and R.id.aif is absent, id still holds R.id.aif, so the
    // message ends with its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
