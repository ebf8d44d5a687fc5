/*
 * Typed holder for a layout with a title container, a progress bar, a WebView and an included
 * title bar. inflate builds the tree from the layout resource and always ends in bind. bind looks
 * up each child by id, wraps the included title bar in its own TitleBarBinding, and calls the
 * private constructor. A missing view stops bind with an exception that names its id.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class WebPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * An inner title container, distinct from the root and from the nested title bar binding.
   */
  @NonNull
  public final ConstraintLayout icWebTitle;

  @NonNull
  public final ProgressBar mProgress;

  @NonNull
  public final WebView mWebView;

  /**
   * Nested binding built from the child under R.id.b0k, the same id that RemarksDialogBinding uses
   * for its title bar.
   */
  @NonNull
  public final TitleBarBinding viewTitleBar;

  private WebPageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout icWebTitle, @NonNull ProgressBar mProgress,
      @NonNull WebView mWebView, @NonNull TitleBarBinding viewTitleBar) {
    this.rootView = rootView;
    this.icWebTitle = icWebTitle;
    this.mProgress = mProgress;
    this.mWebView = mWebView;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WebPageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // parent supplies layout parameters only; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.as, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WebPageBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // The first null breaks out with id still set to the view that failed, so later lookups and
    // the nested title bar bind never run.
    missingId: {
      id = R.id.pz;
      ConstraintLayout icWebTitle = ViewBindings.findChildViewById(rootView, id);
      if (icWebTitle == null) {
        break missingId;
      }

      id = R.id.zf;
      ProgressBar mProgress = ViewBindings.findChildViewById(rootView, id);
      if (mProgress == null) {
        break missingId;
      }

      id = R.id.zg;
      // The WebView is only found and stored here; bind applies no settings or content to it.
      WebView mWebView = ViewBindings.findChildViewById(rootView, id);
      if (mWebView == null) {
        break missingId;
      }

      id = R.id.b0k;
      View viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }
      // Runs only after the null check above. Anything the nested bind throws is not caught here
      // and passes straight out of bind.
      TitleBarBinding binding_viewTitleBar = TitleBarBinding.bind(viewTitleBar);

      // The root is cast to ConstraintLayout, so a tree with another root type fails with
      // ClassCastException.
      return new WebPageBinding((ConstraintLayout) rootView, icWebTitle, mProgress, mWebView,
          binding_viewTitleBar);
    }
    // Turns the id that failed into its resource name for the exception. It is reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
