/*
 * Binds the R.layout.fv layout, whose root is a FrameLayout, to four child views: an
 * AppCompatImageView and three TextViews. Both inflate paths go through bind, which checks the
 * four ids in order and throws NullPointerException naming the first one it cannot find.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class ConfirmDialogBinding4 implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final AppCompatImageView ivSubTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private; only bind calls it, after every lookup has returned a non-null view.
   */
  private ConfirmDialogBinding4(@NonNull FrameLayout rootView, @NonNull TextView btnConfirm,
      @NonNull AppCompatImageView ivSubTitle, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivSubTitle = ivSubTitle;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfirmDialogBinding4 inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the result is detached and its layout params come only from the XML.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfirmDialogBinding4 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated without attaching so that bind gets this layout's root; inflating with attachToRoot
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.fv, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfirmDialogBinding4 bind(@NonNull View rootView) {
    int id;
    missingId: {
      // A missing R.id.e8 is reported even when later ids are also missing, because the search
      // stops at the first null.
      id = R.id.e8;
      TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.vm;
      AppCompatImageView ivSubTitle = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivSubTitle == null) {
        break missingId;
      }

      id = R.id.ach;
      TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // R.id.aif also backs tvTitle in TitleBarBinding; lookups search only inside this root, so
      // the shared id does not clash between layouts.
      id = R.id.aif;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ConfirmDialogBinding4((FrameLayout) rootView, btnConfirm, ivSubTitle, tvContent,
          tvTitle);
    }
    // Reached only through a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
