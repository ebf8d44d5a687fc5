/*
 * Typed holder for a layout with two image views, two text views and an inner container. inflate
 * builds the view tree from the layout resource and always ends in bind. bind finds the five
 * children by id in a fixed order and passes them, with the root, to the private constructor. A
 * missing child makes bind throw with that child's resource name, so a returned holder always has
 * every field set.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class SignDayBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCheck;

  @NonNull
  public final AppCompatImageView ivCoin;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvNum;

  /**
   * An inner container, separate from the root returned by getRoot. Both are ConstraintLayouts,
   * but they are different views.
   */
  @NonNull
  public final ConstraintLayout viewContent;

  private SignDayBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView ivCheck,
      @NonNull AppCompatImageView ivCoin, @NonNull TextView tvDay, @NonNull TextView tvNum,
      @NonNull ConstraintLayout viewContent) {
    this.rootView = rootView;
    this.ivCheck = ivCheck;
    this.ivCoin = ivCoin;
    this.tvDay = tvDay;
    this.tvNum = tvNum;
    this.viewContent = viewContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignDayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SignDayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated against parent for layout parameters only; attaching happens below when
    // attachToParent is true, which needs a non-null parent.
    View root = inflater.inflate(R.layout.ck, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignDayBinding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Labeled block: the first null breaks out with id still set to that view's id. Example: if sm
    // and sq are found but ake is not, id holds R.id.ake, agb and b0d are never looked up, and the
    // message names ake.
    missingId: {
      id = R.id.sm;
      // The result is cast to AppCompatImageView on assignment, so a view of another class at this
      // id throws ClassCastException rather than breaking out.
      AppCompatImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.sq;
      AppCompatImageView ivCoin = ViewBindings.findChildViewById(rootView, id);
      if (ivCoin == null) {
        break missingId;
      }

      id = R.id.ake;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = R.id.agb;
      TextView tvNum = ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      id = R.id.b0d;
      ConstraintLayout viewContent = ViewBindings.findChildViewById(rootView, id);
      if (viewContent == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a tree with another root type fails with
      // ClassCastException.
      return new SignDayBinding((ConstraintLayout) rootView, ivCheck, ivCoin, tvDay, tvNum,
          viewContent);
    }
    // Turns the id that failed into its resource name for the exception. It is reached only
    // through a break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
