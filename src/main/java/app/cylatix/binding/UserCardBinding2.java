/*
 * Binds two images and two text views under the ConstraintLayout root of layout c1. bind finds
 * each by id, with the icon's id taken from another library's R class. It throws a
 * NullPointerException naming the first id that is missing; otherwise it passes all four views and
 * the root to the private constructor. inflate creates the tree, optionally attaches it, and then
 * binds it.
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

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class UserCardBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bg;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvNum;

  private UserCardBinding2(@NonNull ConstraintLayout rootView, @NonNull ImageView bg,
      @NonNull ImageView icon, @NonNull TextView tvName, @NonNull TextView tvNum) {
    this.rootView = rootView;
    this.bg = bg;
    this.icon = icon;
    this.tvName = tvName;
    this.tvNum = tvNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserCardBinding2 inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent; the caller must attach the root itself if it is needed in a
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserCardBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is only used for layout params during inflation; attaching is done just after,
    // and a null parent with attachToParent true throws at addView.
    View root = inflater.inflate(R.layout.c1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserCardBinding2 bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the exception.
    int id;
    // If, say, R.id.afz is missing, bg and icon are found first, the lookup for R.id.agb never
    // runs, and the message names R.id.afz.
    missingId: {
      id = R.id.d5;
      ImageView bg = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (bg == null) {
        break missingId;
      }

      // RechargeTaskBinding uses this same id but casts its view to AppCompatImageView; here a
      // plain ImageView is enough.
      id = com.youth.banner.R.id.icon;
      ImageView icon = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.afz;
      TextView tvName = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.agb;
      TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvNum == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the cast requires rootView to be a
      // ConstraintLayout.
      return new UserCardBinding2((ConstraintLayout) rootView, bg, icon, tvName, tvNum);
    }
    // id holds the id whose lookup returned null, turned into a resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
