/*
 * Binds the title_bar2 layout, a ConstraintLayout with two required text views under the ids gm
 * and aif, exposed as btnTitleBack and tvTitle. inflate creates the bar and passes it to bind.
 * bind resolves both ids in order and builds the binding only when both are present; otherwise a
 * NullPointerException names the id that was missing.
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

/**
 * Holds typed references to the views of layout title_bar2: a back text and a title text. Both are
 * required.
 */
public final class TitleBarBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnTitleBack;

  @NonNull
  public final TextView tvTitle;

  private TitleBarBinding2(@NonNull ConstraintLayout rootView, @NonNull TextView btnTitleBack,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnTitleBack = btnTitleBack;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TitleBarBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TitleBarBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and adding afterwards keeps the bar as the returned
    // root, which bind needs for its ConstraintLayout cast.
    View root = inflater.inflate(R.layout.title_bar2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TitleBarBinding2 bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.gm;
      // A view under gm that is not a TextView fails the cast here with ClassCastException rather
      // than reaching the field.
      TextView btnTitleBack = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnTitleBack == null) {
        break missingId;
      }

      // aif is looked up only after gm was found, so when both are missing the message names gm.
      id = R.id.aif;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new TitleBarBinding2((ConstraintLayout) rootView, btnTitleBack, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
