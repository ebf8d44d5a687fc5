/*
 * Binds a large ConstraintLayout-rooted layout with two TextView buttons, an EditText, a
 * NestedScrollView, a RecyclerView, a nested ConstraintLayout, a title bar, four TextViews and two
 * containers. bind resolves thirteen ids in a fixed order. For the title bar, it finds the view
 * and stores the result of TitleBarBinding2.bind on it instead of the view. Any absent id stops
 * the sequence and is reported by name in a NullPointerException.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SuccessPageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnOk;

  @NonNull
  public final TextView btnSubmit;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final FrameLayout frameContainer;

  @NonNull
  public final LinearLayout linearContainer;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final ConstraintLayout successView;

  @NonNull
  public final TitleBarBinding2 titleBar;

  @NonNull
  public final TextView tvNum;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * The constructor takes its arguments in a different order from the field declarations, with
   * frameContainer and linearContainer last. Callers pass arguments by position, and many share
   * the TextView type, so a swap would compile and wire the wrong views.
   */
  private SuccessPageBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnOk,
      @NonNull TextView btnSubmit, @NonNull EditText etContent,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout successView, @NonNull TitleBarBinding2 titleBar,
      @NonNull TextView tvNum, @NonNull TextView tvTitle, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull FrameLayout frameContainer,
      @NonNull LinearLayout linearContainer) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.btnSubmit = btnSubmit;
    this.etContent = etContent;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.successView = successView;
    this.titleBar = titleBar;
    this.tvNum = tvNum;
    this.tvTitle = tvTitle;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.frameContainer = frameContainer;
    this.linearContainer = linearContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SuccessPageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SuccessPageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a19, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SuccessPageBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ff;
      TextView btnOk = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = R.id.gl;
      TextView btnSubmit = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.lt;
      EditText etContent = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.a1z;
      NestedScrollView nestedScrollView = (NestedScrollView) ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.a4r;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.a9e;
      ConstraintLayout successView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (successView == null) {
        break missingId;
      }

      id = R.id.aap;
      // The title bar is fetched as a plain View without a cast, because it is only handed to
      // TitleBarBinding2.bind, whose result is what gets stored.
      View titleBar = ViewBindings.findChildViewById(rootView, id);
      if (titleBar == null) {
        break missingId;
      }
      // This nested bind runs before the remaining lookups, so anything it throws surfaces before
      // a later missing id in this method is checked.
      TitleBarBinding2 binding__titleBar = TitleBarBinding2.bind(titleBar);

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

      id = R.id.aig;
      TextView tvTitle1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.aih;
      TextView tvTitle2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.azy;
      // Id azy is also bound in EditDialogBinding, where it is cast to ConstraintLayout. Here the
      // view under it must be a FrameLayout, because each binding casts to its own expected type.
      FrameLayout frameContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (frameContainer == null) {
        break missingId;
      }

      id = R.id.azz;
      LinearLayout linearContainer = (LinearLayout) ViewBindings.findChildViewById(rootView, id);
      if (linearContainer == null) {
        break missingId;
      }

      // All thirteen lookups have passed by this point. Arguments follow the constructor's
      // parameter order, not the field order.
      return new SuccessPageBinding((ConstraintLayout) rootView, btnOk, btnSubmit, etContent,
          nestedScrollView, recyclerView, successView, binding__titleBar, tvNum, tvTitle, tvTitle1,
          tvTitle2, frameContainer, linearContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
