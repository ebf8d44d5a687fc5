/*
 * Wraps one inflated layout as a typed holder of its views. Both inflate overloads build the view
 * tree from a layout resource and always end in bind. bind looks up five required child views by
 * id and passes them, with the root, to the private constructor. bind either returns a fully
 * filled holder or throws, and all fields are final, so a holder keeps the views found at bind
 * time.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FamilyListBinding implements ViewBinding {
  /**
   * Root of the inflated tree. It is kept private and exposed only through getRoot, which the
   * ViewBinding interface requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnTitleBack;

  @NonNull
  public final FrameLayout flCreateFamily;

  @NonNull
  public final ImageView ivCreateFamily;

  @NonNull
  public final RecyclerView rvFamily;

  @NonNull
  public final SmartRefreshLayout srl;

  private FamilyListBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnTitleBack,
      @NonNull FrameLayout flCreateFamily, @NonNull ImageView ivCreateFamily, @NonNull RecyclerView rvFamily,
      @NonNull SmartRefreshLayout srl) {
    this.rootView = rootView;
    this.btnTitleBack = btnTitleBack;
    this.flCreateFamily = flCreateFamily;
    this.ivCreateFamily = ivCreateFamily;
    this.rvFamily = rvFamily;
    this.srl = srl;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the inflater has no container to build layout parameters from, so the
    // root comes back without them and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilyListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attaching false lets the inflater use parent to build the root's layout
    // parameters without adding the root to it; attaching is then done by hand below.
    View root = inflater.inflate(R.layout.uk, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilyListBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: any null lookup breaks out to the throw below, with id still holding the id
    // that failed, and reaching the return means all five views were found. Example: if the first
    // lookup succeeds and the second returns null, id is R.id.family_create_panel, the later three
    // lookups never run, and the message names that resource.
    missingId: {
      id = R.id.family_back;
      // findChildViewById searches below rootView and returns null when no view has the id. Its
      // result is cast to the declared type, so a view of another class fails here with
      // ClassCastException.
      TextView btnTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleBack == null) {
        break missingId;
      }

      id = R.id.family_create_panel;
      FrameLayout flCreateFamily = ViewBindings.findChildViewById(rootView, id);
      if (flCreateFamily == null) {
        break missingId;
      }

      id = R.id.family_create;
      ImageView ivCreateFamily = ViewBindings.findChildViewById(rootView, id);
      if (ivCreateFamily == null) {
        break missingId;
      }

      id = R.id.a60;
      RecyclerView rvFamily = ViewBindings.findChildViewById(rootView, id);
      if (rvFamily == null) {
        break missingId;
      }

      id = R.id.a8l;
      SmartRefreshLayout srl = ViewBindings.findChildViewById(rootView, id);
      if (srl == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a tree whose root is another view type
      // fails here with ClassCastException.
      return new FamilyListBinding((ConstraintLayout) rootView, btnTitleBack, flCreateFamily, ivCreateFamily,
          rvFamily, srl);
    }
    // getResourceName turns the numeric id that failed into its full resource name for the
    // message. It is reached only through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
