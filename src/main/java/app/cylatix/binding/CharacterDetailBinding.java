/*
 * Inflates one layout with a FrameLayout root and holds typed, final references to twenty of its
 * descendant views. Control runs from inflate(inflater) to inflate(inflater, parent,
 * attachToParent) to bind(view), which resolves each view by resource ID and passes them all to
 * the private constructor. An instance exists only when every lookup succeeded, so none of the
 * twenty view fields is null after construction. bind can also be called directly on a view that
 * was already inflated, as long as its root is a FrameLayout and it contains every required ID.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * Implements ViewBinding so generic code can ask any binding for its root through getRoot.
 */
public final class CharacterDetailBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and handed out only through getRoot; its FrameLayout
   * type is enforced by the cast in bind.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout btnChat;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final AppCompatImageView ivExample;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPersonality;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ImageView tvRole;

  @NonNull
  public final TextView tvScenario;

  @NonNull
  public final TextView tvSex;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  @NonNull
  public final TextView tvTitle3;

  @NonNull
  public final TextView tvTitle4;

  @NonNull
  public final ConstraintLayout view1;

  @NonNull
  public final ConstraintLayout view2;

  @NonNull
  public final ConstraintLayout view3;

  @NonNull
  public final ConstraintLayout view4;

  /**
   * Private so instances come only from bind, which has already checked every argument for null;
   * the constructor itself only stores references.
   */
  private CharacterDetailBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout btnChat,
      @NonNull ImageView ivAvatar, @NonNull ImageView ivBack, @NonNull AppCompatImageView ivExample,
      @NonNull TextView tvDesc, @NonNull TextView tvIntro, @NonNull TextView tvName,
      @NonNull TextView tvPersonality, @NonNull TextView tvPrice, @NonNull ImageView tvRole,
      @NonNull TextView tvScenario, @NonNull TextView tvSex, @NonNull TextView tvTitle1,
      @NonNull TextView tvTitle2, @NonNull TextView tvTitle3, @NonNull TextView tvTitle4,
      @NonNull ConstraintLayout view1, @NonNull ConstraintLayout view2,
      @NonNull ConstraintLayout view3, @NonNull ConstraintLayout view4) {
    this.rootView = rootView;
    this.btnChat = btnChat;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivExample = ivExample;
    this.tvDesc = tvDesc;
    this.tvIntro = tvIntro;
    this.tvName = tvName;
    this.tvPersonality = tvPersonality;
    this.tvPrice = tvPrice;
    this.tvRole = tvRole;
    this.tvScenario = tvScenario;
    this.tvSex = tvSex;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
    this.tvTitle3 = tvTitle3;
    this.tvTitle4 = tvTitle4;
    this.view1 = view1;
    this.view2 = view2;
    this.view3 = view3;
    this.view4 = view4;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the same view that bind received, so adding it to a hierarchy or setting listeners
    // on it acts on the live screen.
    return rootView;
  }

  @NonNull
  public static CharacterDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the layout_ attributes on the layout's root tag are not turned into
    // LayoutParams until the root is added to some container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CharacterDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching LayoutParams for the root;
    // attachToRoot is fixed at false and attaching is done by hand below, so the returned view is
    // the layout root rather than the parent.
    View root = inflater.inflate(R.layout.a0f, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CharacterDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its ID into id before searching, so breaking out of this labeled block
    // leaves id holding the first ID that was not found, and the later lookups are skipped.
    missingId: {
      id = R.id.e5;
      // A view that has this ID but belongs to another class throws ClassCastException at this
      // assignment rather than taking the missing-view path.
      FrameLayout btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }

      id = R.id.s2;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.sa;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.t1;
      AppCompatImageView ivExample = ViewBindings.findChildViewById(rootView, id);
      if (ivExample == null) {
        break missingId;
      }

      id = R.id.acq;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.aeq;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }

      id = R.id.afz;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.agh;
      TextView tvPersonality = ViewBindings.findChildViewById(rootView, id);
      if (tvPersonality == null) {
        break missingId;
      }

      id = R.id.agk;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.aha;
      ImageView tvRole = ViewBindings.findChildViewById(rootView, id);
      if (tvRole == null) {
        break missingId;
      }

      id = R.id.ahk;
      TextView tvScenario = ViewBindings.findChildViewById(rootView, id);
      if (tvScenario == null) {
        break missingId;
      }

      id = R.id.ahs;
      TextView tvSex = ViewBindings.findChildViewById(rootView, id);
      if (tvSex == null) {
        break missingId;
      }

      id = R.id.aig;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.aih;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      id = R.id.aii;
      TextView tvTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle3 == null) {
        break missingId;
      }

      id = R.id.aij;
      TextView tvTitle4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle4 == null) {
        break missingId;
      }

      id = R.id.azy;
      ConstraintLayout view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      id = R.id.azz;
      ConstraintLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.b00;
      ConstraintLayout view3 = ViewBindings.findChildViewById(rootView, id);
      if (view3 == null) {
        break missingId;
      }

      id = R.id.b01;
      ConstraintLayout view4 = ViewBindings.findChildViewById(rootView, id);
      if (view4 == null) {
        break missingId;
      }

      // The cast requires the root itself to be a FrameLayout; any other root type throws
      // ClassCastException even after all twenty lookups have passed.
      return new CharacterDetailBinding((FrameLayout) rootView, btnChat, ivAvatar, ivBack,
          ivExample, tvDesc, tvIntro, tvName, tvPersonality, tvPrice, tvRole, tvScenario, tvSex,
          tvTitle1, tvTitle2, tvTitle3, tvTitle4, view1, view2, view3, view4);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name, so a failure at
    // the first lookup reports the entry behind R.id.e5 rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // A layout that lacks a required view fails here, when bind runs, rather than later when a
    // caller first touches the field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
