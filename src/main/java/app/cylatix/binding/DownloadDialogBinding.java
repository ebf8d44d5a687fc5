/*
 * Binds a dialog-style layout to typed fields for its image, scrolling content area, button row
 * and several text views, so callers find every child once. inflate builds the view tree from the
 * layout resource and passes it to bind, which looks up each required child in a fixed order and
 * stops at the first one missing. Only after all nine lookups succeed does bind call the private
 * constructor, so every public field of a returned instance is non-null.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class DownloadDialogBinding implements ViewBinding {
  /**
   * The root is cast to ConstraintLayout in bind, so getRoot can return that narrower type instead
   * of plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final LinearLayout layoutTwo;

  @NonNull
  public final TextView tvCancel;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final TextView tvDownload;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final AppCompatTextView tvTips;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private DownloadDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivTop, @NonNull NestedScrollView layoutContent,
      @NonNull LinearLayout layoutTwo, @NonNull TextView tvCancel,
      @NonNull AppCompatTextView tvContent, @NonNull TextView tvDownload,
      @NonNull TextView tvStatus, @NonNull AppCompatTextView tvTips,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivTop = ivTop;
    this.layoutContent = layoutContent;
    this.layoutTwo = layoutTwo;
    this.tvCancel = tvCancel;
    this.tvContent = tvContent;
    this.tvDownload = tvDownload;
    this.tvStatus = tvStatus;
    this.tvTips = tvTips;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root gets no layout params from a container and stays detached;
    // the caller must add getRoot() to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DownloadDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DownloadDialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // id is set before each lookup so that, when the block is left by break, it still holds the
      // ID that failed. If ivTop and layoutContent are found but layoutTwo is not, id ends as
      // R.id.xe and the exception names that resource, whatever the later lookups would have
      // returned.
      id = R.id.vu;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, R.id.vu);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.xd;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, R.id.xd);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.xe;
      LinearLayout layoutTwo = ViewBindings.findChildViewById(rootView, R.id.xe);
      if (layoutTwo == null) {
        break missingId;
      }

      id = R.id.ac5;
      TextView tvCancel = ViewBindings.findChildViewById(rootView, R.id.ac5);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.ach;
      // The found view is cast to the declared field class, so a child with this ID but an
      // unrelated class fails with ClassCastException rather than the missing-view error.
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, R.id.ach);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.ad2;
      TextView tvDownload = ViewBindings.findChildViewById(rootView, R.id.ad2);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.ahw;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, R.id.ahw);
      if (tvStatus == null) {
        break missingId;
      }

      id = R.id.aie;
      AppCompatTextView tvTips = ViewBindings.findChildViewById(rootView, R.id.aie);
      if (tvTips == null) {
        break missingId;
      }

      id = R.id.aif;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.aif);
      if (tvTitle == null) {
        break missingId;
      }

      return new DownloadDialogBinding((ConstraintLayout) rootView, ivTop, layoutContent,
          layoutTwo, tvCancel, tvContent, tvDownload, tvStatus, tvTips, tvTitle);
    }
    // getResourceName turns the int ID into its package:type/entry name, so the message reads as a
    // resource name instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
