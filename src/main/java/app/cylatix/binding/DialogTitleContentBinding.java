/*
 * Binds the eu layout from app.cylatix.sugar.R to four child views under a ConstraintLayout root:
 * another ConstraintLayout, an AppCompatImageView and two TextViews. The unqualified R in this
 * file is the imported ucrop R class, so only R.id.content is read from it. The layout and the
 * other three ids are written with the full app.cylatix.sugar.R path. As in the other bindings,
 * bind stops at the first missing id and throws NullPointerException with its name.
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

import com.yalantis.ucrop.R;

public final class DialogTitleContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final TextView tcContent;

  @NonNull
  public final TextView tvTitle;

  private DialogTitleContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout content, @NonNull AppCompatImageView ivClose,
      @NonNull TextView tcContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.content = content;
    this.ivClose = ivClose;
    this.tcContent = tcContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTitleContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTitleContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Written with the full app.cylatix.sugar.R path because the plain R here refers to the
    // imported library class.
    View root = inflater.inflate(app.cylatix.sugar.R.layout.eu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind receives the inflated root, not the parent, since attachToRoot was false above.
    return bind(root);
  }

  @NonNull
  public static DialogTitleContentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Read from the imported ucrop R, unlike the ids below; the view found must be a
      // ConstraintLayout or the cast throws ClassCastException.
      id = R.id.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.sp;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.a_s;
      TextView tcContent = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tcContent == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.aif;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must itself be a ConstraintLayout for this cast to succeed.
      return new DialogTitleContentBinding((ConstraintLayout) rootView, content, ivClose, tcContent,
          tvTitle);
    }
    // The reported name can come from either R class, depending on which lookup left its value in
    // id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
