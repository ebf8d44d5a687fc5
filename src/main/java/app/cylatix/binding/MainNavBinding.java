/*
 * Binds the R.layout.a0z screen: a ConstraintLayout root holding a ViewPager2, a plain View, seven
 * AppCompatImageViews, six nav containers (five FrameLayouts and one ConstraintLayout) and a
 * TextView. Both inflate methods defer to bind. bind resolves sixteen child ids one after another
 * and either returns a fully filled instance or throws NullPointerException naming the first id
 * not found. The fields are public and final, so callers read the views directly but cannot
 * replace them after binding.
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
import androidx.viewpager2.widget.ViewPager2;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class MainNavBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so bind applies no cast and any view class at R.id.d7 is accepted.
   */
  @NonNull
  public final View bgNav;

  @NonNull
  public final AppCompatImageView ivGame;

  @NonNull
  public final AppCompatImageView ivNavChatroom;

  @NonNull
  public final AppCompatImageView ivNavDynamic;

  @NonNull
  public final AppCompatImageView ivNavHome;

  @NonNull
  public final AppCompatImageView ivNavMatch;

  @NonNull
  public final AppCompatImageView ivNavMessage;

  @NonNull
  public final AppCompatImageView ivNavMy;

  @NonNull
  public final FrameLayout navChatroom;

  @NonNull
  public final FrameLayout navDynamic;

  @NonNull
  public final FrameLayout navHome;

  @NonNull
  public final FrameLayout navMatch;

  /**
   * A ConstraintLayout, while navChatroom, navDynamic, navHome, navMatch and navMy are
   * FrameLayouts; code that handles all six together must use a shared supertype such as
   * ViewGroup.
   */
  @NonNull
  public final ConstraintLayout navMessage;

  @NonNull
  public final FrameLayout navMy;

  @NonNull
  public final TextView tvMessageTips;

  @NonNull
  public final ViewPager2 viewPage;

  /**
   * Seventeen parameters with the root first. Many share a type (seven AppCompatImageViews, five
   * FrameLayouts), so the order here and in the call at the end of bind must stay in step, or
   * views would be silently mixed up.
   */
  private MainNavBinding(@NonNull ConstraintLayout rootView, @NonNull View bgNav,
      @NonNull AppCompatImageView ivGame, @NonNull AppCompatImageView ivNavChatroom,
      @NonNull AppCompatImageView ivNavDynamic, @NonNull AppCompatImageView ivNavHome,
      @NonNull AppCompatImageView ivNavMatch, @NonNull AppCompatImageView ivNavMessage,
      @NonNull AppCompatImageView ivNavMy, @NonNull FrameLayout navChatroom,
      @NonNull FrameLayout navDynamic, @NonNull FrameLayout navHome, @NonNull FrameLayout navMatch,
      @NonNull ConstraintLayout navMessage, @NonNull FrameLayout navMy,
      @NonNull TextView tvMessageTips, @NonNull ViewPager2 viewPage) {
    this.rootView = rootView;
    this.bgNav = bgNav;
    this.ivGame = ivGame;
    this.ivNavChatroom = ivNavChatroom;
    this.ivNavDynamic = ivNavDynamic;
    this.ivNavHome = ivNavHome;
    this.ivNavMatch = ivNavMatch;
    this.ivNavMessage = ivNavMessage;
    this.ivNavMy = ivNavMy;
    this.navChatroom = navChatroom;
    this.navDynamic = navDynamic;
    this.navHome = navHome;
    this.navMatch = navMatch;
    this.navMessage = navMessage;
    this.navMy = navMy;
    this.tvMessageTips = tvMessageTips;
    this.viewPage = viewPage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the ConstraintLayout that bind was given, the same object every time.
    return rootView;
  }

  @NonNull
  public static MainNavBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached; the caller is responsible for placing getRoot in a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainNavBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root. With true it would return
    // the parent, which bind would then search and try to cast, so attaching is done separately
    // below.
    View root = inflater.inflate(R.layout.a0z, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainNavBinding bind(@NonNull View rootView) {
    // Kept outside the labeled block so the failing id survives the break.
    int id;
    missingId: {
      // Checked first, so an absent view at R.id.d7 is reported before any other missing id.
      id = R.id.d7;
      View bgNav = ViewBindings.findChildViewById(rootView, id);
      if (bgNav == null) {
        break missingId;
      }

      id = R.id.t7;
      AppCompatImageView ivGame = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }

      id = R.id.ul;
      AppCompatImageView ivNavChatroom = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNavChatroom == null) {
        break missingId;
      }

      id = R.id.ws;
      AppCompatImageView ivNavDynamic = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNavDynamic == null) {
        break missingId;
      }

      id = R.id.wt;
      AppCompatImageView ivNavHome = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNavHome == null) {
        break missingId;
      }

      id = R.id.um;
      AppCompatImageView ivNavMatch = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNavMatch == null) {
        break missingId;
      }

      id = R.id.wu;
      AppCompatImageView ivNavMessage = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNavMessage == null) {
        break missingId;
      }

      id = R.id.wv;
      AppCompatImageView ivNavMy = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivNavMy == null) {
        break missingId;
      }

      // The nav containers are checked after all seven image views, so a missing image view is
      // reported ahead of a missing container.
      id = R.id.a1m;
      FrameLayout navChatroom = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (navChatroom == null) {
        break missingId;
      }

      id = R.id.a1o;
      FrameLayout navDynamic = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (navDynamic == null) {
        break missingId;
      }

      id = R.id.a1p;
      FrameLayout navHome = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (navHome == null) {
        break missingId;
      }

      id = R.id.a1n;
      FrameLayout navMatch = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (navMatch == null) {
        break missingId;
      }

      id = R.id.a1q;
      ConstraintLayout navMessage = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (navMessage == null) {
        break missingId;
      }

      id = R.id.a1r;
      FrameLayout navMy = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (navMy == null) {
        break missingId;
      }

      id = R.id.afm;
      TextView tvMessageTips = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTips == null) {
        break missingId;
      }

      id = R.id.b09;
      // The ViewPager2 is looked up last, so if it and an earlier view are both missing, the
      // earlier one is named.
      ViewPager2 viewPage = (ViewPager2) ViewBindings.findChildViewById(rootView, id);
      if (viewPage == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups returned views; the root cast throws
      // ClassCastException if the layout's root is not a ConstraintLayout.
      return new MainNavBinding((ConstraintLayout) rootView, bgNav, ivGame, ivNavChatroom,
          ivNavDynamic, ivNavHome, ivNavMatch, ivNavMessage, ivNavMy, navChatroom, navDynamic,
          navHome, navMatch, navMessage, navMy, tvMessageTips, viewPage);
    }
    // id still holds the value set just before the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
