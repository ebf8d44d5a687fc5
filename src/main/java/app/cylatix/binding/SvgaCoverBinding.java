/*
 * Binds a cover layout with a ConstraintLayout root: a start button, a cover image and an
 * SVGAImageView from the svgaplayer library. Inflate builds the layout and hands its root to bind.
 * Bind resolves the three children by id in order and builds the instance only if all are present.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

import com.opensource.svgaplayer.SVGAImageView;

public final class SvgaCoverBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnStart;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final SVGAImageView svgaImageView;

  private SvgaCoverBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnStart,
      @NonNull ImageView ivCover, @NonNull SVGAImageView svgaImageView) {
    this.rootView = rootView;
    this.btnStart = btnStart;
    this.ivCover = ivCover;
    this.svgaImageView = svgaImageView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SvgaCoverBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout_ attributes are not applied, so the caller must give the
    // root layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SvgaCoverBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root; attaching, if requested,
    // follows.
    View root = inflater.inflate(R.layout.a10, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SvgaCoverBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.gk;
      TextView btnStart = ViewBindings.findChildViewById(rootView, id);
      if (btnStart == null) {
        break missingId;
      }

      id = R.id.wl;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.a9m;
      // The animation view is looked up like the others and stored as is; this binding does not
      // load or start any animation.
      SVGAImageView svgaImageView = ViewBindings.findChildViewById(rootView, id);
      if (svgaImageView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast, otherwise a ClassCastException is
      // thrown.
      return new SvgaCoverBinding((ConstraintLayout) rootView, btnStart, ivCover, svgaImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
