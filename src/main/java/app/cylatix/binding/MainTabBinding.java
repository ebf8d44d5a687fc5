/*
 * Holds typed references to the twelve required child views of a layout rooted at a
 * ConstraintLayout, among them a ViewPager2, a FrameLayout and several image and text views. The
 * inflate overloads load the layout and pass its root to bind. bind finds each child by id in
 * order, throws NullPointerException naming the first absent id, and otherwise hands all of them
 * to the private constructor, whose final fields then stay fixed for the life of the binding.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.cylatix.sugar.R;

public final class MainTabBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Uses the same id as btnConfirm in InputDialogBinding; this causes no clash, because each
   * lookup searches only the tree under the rootView passed to bind.
   */
  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final AppCompatImageView ivRank;

  @NonNull
  public final AppCompatImageView ivSearch;

  @NonNull
  public final AppCompatImageView ivSetting;

  @NonNull
  public final AppCompatImageView ivWallet;

  @NonNull
  public final TextView tabMessage;

  @NonNull
  public final View tabMessageIndicator;

  @NonNull
  public final TextView tabMy;

  @NonNull
  public final View tabMyIndicator;

  @NonNull
  public final ViewPager2 viewPage;

  @NonNull
  public final ConstraintLayout viewTitleBar;

  @NonNull
  public final FrameLayout vipGuide;

  /**
   * Private, so instances are only built by bind after every one of the twelve lookups has
   * returned a view.
   */
  private MainTabBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm,
      @NonNull AppCompatImageView ivRank, @NonNull AppCompatImageView ivSearch,
      @NonNull AppCompatImageView ivSetting, @NonNull AppCompatImageView ivWallet,
      @NonNull TextView tabMessage, @NonNull View tabMessageIndicator, @NonNull TextView tabMy,
      @NonNull View tabMyIndicator, @NonNull ViewPager2 viewPage,
      @NonNull ConstraintLayout viewTitleBar, @NonNull FrameLayout vipGuide) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.ivRank = ivRank;
    this.ivSearch = ivSearch;
    this.ivSetting = ivSetting;
    this.ivWallet = ivWallet;
    this.tabMessage = tabMessage;
    this.tabMessageIndicator = tabMessageIndicator;
    this.tabMy = tabMy;
    this.tabMyIndicator = tabMyIndicator;
    this.viewPage = viewPage;
    this.viewTitleBar = viewTitleBar;
    this.vipGuide = vipGuide;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, which is the container to attach when inflate was called
    // without a parent.
    return rootView;
  }

  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the root receives no LayoutParams from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainTabBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root for bind to search; passing
    // true would return the parent instead.
    View root = inflater.inflate(R.layout.u4, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainTabBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that a missing view can be reported by name.
    int id;
    // Breaking out of this block lands on the error path below, where id still holds the id of the
    // view that was not found; later lookups are skipped.
    missingId: {
      id = R.id.e8;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.v2;
      AppCompatImageView ivRank = ViewBindings.findChildViewById(rootView, id);
      if (ivRank == null) {
        break missingId;
      }

      id = R.id.vc;
      AppCompatImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.vf;
      AppCompatImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }

      id = R.id.w8;
      AppCompatImageView ivWallet = ViewBindings.findChildViewById(rootView, id);
      if (ivWallet == null) {
        break missingId;
      }

      id = R.id.a_2;
      TextView tabMessage = ViewBindings.findChildViewById(rootView, id);
      if (tabMessage == null) {
        break missingId;
      }

      id = R.id.a_3;
      View tabMessageIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabMessageIndicator == null) {
        break missingId;
      }

      id = R.id.a_5;
      TextView tabMy = ViewBindings.findChildViewById(rootView, id);
      if (tabMy == null) {
        break missingId;
      }

      id = R.id.a_6;
      View tabMyIndicator = ViewBindings.findChildViewById(rootView, id);
      if (tabMyIndicator == null) {
        break missingId;
      }

      id = R.id.b09;
      ViewPager2 viewPage = ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      id = R.id.b0b;
      ConstraintLayout viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      id = R.id.b0t;
      FrameLayout vipGuide = ViewBindings.findChildViewById(rootView, id);
      if (vipGuide == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a ConstraintLayout, even when all twelve
      // children exist.
      return new MainTabBinding((ConstraintLayout) rootView, btnConfirm, ivRank, ivSearch,
          ivSetting, ivWallet, tabMessage, tabMessageIndicator, tabMy, tabMyIndicator, viewPage,
          viewTitleBar, vipGuide);
    }
    // getResourceName turns the numeric id into its package:type/name form, so the message
    // identifies the view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
