/*
 * Wraps a layout with a ConstraintLayout root and keeps eight required descendants as public final
 * fields, among them a RecyclerView, a SmartRefreshLayout, a StatusBarView and a nested
 * ConstraintLayout. inflate builds the view tree and hands it to bind, and bind can also be called
 * directly on a tree inflated elsewhere. The lookups run in field order and stop at the first
 * absent view, which is named in the thrown exception. A constructed instance therefore never has
 * a null field.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cylatix.sugar.R;

import com.syveza.app.utils.StatusBarView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class FamilyMemberListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnTitleBack;

  @NonNull
  public final RecyclerView rvFamilyMember;

  @NonNull
  public final SmartRefreshLayout srl;

  @NonNull
  public final StatusBarView statusView;

  @NonNull
  public final TextView tvApplyList;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final View viewDivider;

  @NonNull
  public final ConstraintLayout viewTitleBar;

  private FamilyMemberListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnTitleBack, @NonNull RecyclerView rvFamilyMember,
      @NonNull SmartRefreshLayout srl, @NonNull StatusBarView statusView,
      @NonNull TextView tvApplyList, @NonNull TextView tvTitle, @NonNull View viewDivider,
      @NonNull ConstraintLayout viewTitleBar) {
    this.rootView = rootView;
    this.btnTitleBack = btnTitleBack;
    this.rvFamilyMember = rvFamilyMember;
    this.srl = srl;
    this.statusView = statusView;
    this.tvApplyList = tvApplyList;
    this.tvTitle = tvTitle;
    this.viewDivider = viewDivider;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyMemberListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyMemberListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.ae, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * ViewBindings.findChildViewById searches the children of rootView and their descendants but not
   * rootView itself, and it returns null when rootView is not a ViewGroup. In that case the first
   * lookup, R.id.gm, fails and its name ends up in the exception.
   */
  @NonNull
  public static FamilyMemberListBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A failed lookup breaks out of this labelled block with id still set to the id that failed,
    // which skips the return. For example, if only the RecyclerView is absent, id is R.id.a61 when
    // control reaches the throw.
    missingId: {
      id = R.id.gm;
      TextView btnTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleBack == null) {
        break missingId;
      }

      id = R.id.a61;
      RecyclerView rvFamilyMember = ViewBindings.findChildViewById(rootView, id);
      if (rvFamilyMember == null) {
        break missingId;
      }

      id = R.id.a8l;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      id = R.id.a94;
      StatusBarView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.abm;
      TextView tvApplyList = ViewBindings.findChildViewById(rootView, id);
      if (tvApplyList == null) {
        break missingId;
      }

      id = R.id.ayv;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.b07;
      View viewDivider = ViewBindings.findChildViewById(rootView, id);
      if (viewDivider == null) {
        break missingId;
      }

      id = R.id.b0k;
      ConstraintLayout viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      // The cast runs only after all eight lookups succeed, so a root that is not a
      // ConstraintLayout throws ClassCastException here rather than the missing-view exception.
      return new FamilyMemberListBinding((ConstraintLayout) rootView, btnTitleBack, rvFamilyMember,
          srl, statusView, tvApplyList, tvTitle, viewDivider, viewTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
