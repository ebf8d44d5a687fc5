/*
 * Gives final typed references to seven required views of the activity_select_sex layout under a
 * LinearLayout root. inflate builds the tree, attaches it only when asked and passes the root to
 * bind. bind looks up each child by id in field order and breaks to a shared error path at the
 * first one missing; otherwise it calls the private constructor.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.cylatix.sugar.R;

/** Binding for the profile step (activity_select_sex): avatar, nickname, birthday, done. */
public final class ActivitySelectSexBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView flTitleBack;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final ImageView ivCamera;

  @NonNull
  public final EditText etNickname;

  /**
   * A TextView despite the et prefix; the lookup by id m2 only requires a TextView or a subclass.
   */
  @NonNull
  public final TextView etBirth;

  @NonNull
  public final TextView btnDone;

  private ActivitySelectSexBinding(@NonNull LinearLayout rootView, @NonNull ImageView flTitleBack, @NonNull TextView tvTitle, @NonNull ImageView ivAvatar, @NonNull ImageView ivCamera, @NonNull EditText etNickname, @NonNull TextView etBirth, @NonNull TextView btnDone) {
    this.rootView = rootView;
    this.flTitleBack = flTitleBack;
    this.tvTitle = tvTitle;
    this.ivAvatar = ivAvatar;
    this.ivCamera = ivCamera;
    this.etNickname = etNickname;
    this.etBirth = etBirth;
    this.btnDone = btnDone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent here, so the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySelectSexBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent for layout params but never attaches there; the flag below decides
    // that.
    View root = inflater.inflate(R.layout.activity_select_sex, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySelectSexBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Example: if oj resolves but aif does not, the break leaves id as aif and the exception
      // names it.
      id = R.id.oj;
      ImageView flTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBack == null) {
        break missingId;
      }
      id = R.id.aif;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }
      id = R.id.wc;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.wg;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }
      id = R.id.et_nickname;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }
      id = R.id.m2;
      TextView etBirth = ViewBindings.findChildViewById(rootView, id);
      if (etBirth == null) {
        break missingId;
      }
      id = R.id.gb;
      TextView btnDone = ViewBindings.findChildViewById(rootView, id);
      if (btnDone == null) {
        break missingId;
      }
      // Reached only when all seven lookups returned views; the root must be a LinearLayout for
      // the cast to succeed.
      return new ActivitySelectSexBinding((LinearLayout) rootView, flTitleBack, tvTitle, ivAvatar, ivCamera, etNickname, etBirth, btnDone);
    }
    // An id unknown to these resources makes getResourceName throw Resources.NotFoundException
    // instead of this exception.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
