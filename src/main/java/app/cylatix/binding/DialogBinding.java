/*
 * Binds a dialog layout whose root is a FrameLayout, holding a title, content text, an image under
 * the title and left and right text buttons. The inflate overloads build the view tree and pass
 * its root to bind. Bind finds each child by id in order and builds the instance only when all
 * five exist.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class DialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView btnLeft;

  @NonNull
  public final TextView btnRight;

  @NonNull
  public final AppCompatImageView ivSubTitle;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  private DialogBinding(@NonNull FrameLayout rootView, @NonNull TextView btnLeft,
      @NonNull TextView btnRight, @NonNull AppCompatImageView ivSubTitle,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnLeft = btnLeft;
    this.btnRight = btnRight;
    this.ivSubTitle = ivSubTitle;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout itself, so callers get the concrete root type without casting.
    return rootView;
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflates without attaching so the returned root is the dialog's own FrameLayout; with a null
    // parent the root's layout_ attributes are not applied.
    View root = inflater.inflate(R.layout.fu, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBinding bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.eu;
      TextView btnLeft = ViewBindings.findChildViewById(rootView, id);
      if (btnLeft == null) {
        break missingId;
      }

      id = R.id.fr;
      TextView btnRight = ViewBindings.findChildViewById(rootView, id);
      if (btnRight == null) {
        break missingId;
      }

      id = R.id.vm;
      AppCompatImageView ivSubTitle = ViewBindings.findChildViewById(rootView, id);
      if (ivSubTitle == null) {
        break missingId;
      }

      id = R.id.ach;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      // ChatRoomDetailBinding also uses R.id.aif for its title; each lookup searches only below
      // the given root, so the same id in two layouts does not clash.
      id = R.id.aif;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws a
      // ClassCastException here.
      return new DialogBinding((FrameLayout) rootView, btnLeft, btnRight, ivSubTitle, tvContent,
          tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
