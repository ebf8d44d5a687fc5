/*
 * Turns the views of a LinearLayout-rooted layout into final typed fields, so screen code can
 * reach them without repeated lookups. inflate builds the layout without attaching it, adds it to
 * the parent when asked, and hands the root to bind. bind looks up each of the nine required
 * children by id in a fixed order and calls the private constructor only when all of them are
 * found. The first missing child ends the lookup with a NullPointerException naming its resource.
 * Once built, an instance only holds references and does no further lookups.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

/**
 * Holds typed references to the views of layout activity_chatroom_verify_edit_info: back, avatar
 * with camera, nickname, birthday, the gender group and done. All are required.
 */
public final class ActivityChatroomVerifyEditInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvDone;

  /**
   * Looked up by id a5e, not by an id matching the field name.
   */
  @NonNull
  public final EditText etNickname;

  @NonNull
  public final TextView tvBirth;

  /**
   * Looked up by id wc.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final RadioButton tvGenderFemale;

  @NonNull
  public final RadioButton tvGenderMale;

  @NonNull
  public final RadioGroup rgGender;

  @NonNull
  public final ImageView ivCamera;

  /**
   * Looked up by id oj and held as an ImageView.
   */
  @NonNull
  public final ImageView flTitleBack;

  private ActivityChatroomVerifyEditInfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView tvDone,
      @NonNull EditText etNickname,
      @NonNull TextView tvBirth,
      @NonNull ImageView ivAvatar,
      @NonNull RadioButton tvGenderFemale,
      @NonNull RadioButton tvGenderMale,
      @NonNull RadioGroup rgGender,
      @NonNull ImageView ivCamera,
      @NonNull ImageView flTitleBack) {
    this.rootView = rootView;
    this.tvDone = tvDone;
    this.etNickname = etNickname;
    this.tvBirth = tvBirth;
    this.ivAvatar = ivAvatar;
    this.tvGenderFemale = tvGenderFemale;
    this.tvGenderMale = tvGenderMale;
    this.rgGender = rgGender;
    this.ivCamera = ivCamera;
    this.flTitleBack = flTitleBack;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChatroomVerifyEditInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatroomVerifyEditInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always given false here; attaching is done by hand below, which needs a
    // non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.activity_chatroom_verify_edit_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChatroomVerifyEditInfoBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so a break leaves it naming the view that was not found.
    missingId: {
      id = R.id.tv_done;
      TextView tvDone = ViewBindings.findChildViewById(rootView, id);
      if (tvDone == null) {
        break missingId;
      }

      // Example: if tv_done is found but a5e is not, the break leaves id set to a5e, and the
      // exception names that resource.
      id = R.id.a5e;
      EditText etNickname = ViewBindings.findChildViewById(rootView, id);
      if (etNickname == null) {
        break missingId;
      }

      id = R.id.tv_birth;
      TextView tvBirth = ViewBindings.findChildViewById(rootView, id);
      if (tvBirth == null) {
        break missingId;
      }

      id = R.id.wc;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tv_gender_female;
      RadioButton tvGenderFemale = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderFemale == null) {
        break missingId;
      }

      id = R.id.tv_gender_male;
      RadioButton tvGenderMale = ViewBindings.findChildViewById(rootView, id);
      if (tvGenderMale == null) {
        break missingId;
      }

      id = R.id.rg_gender;
      RadioGroup rgGender = ViewBindings.findChildViewById(rootView, id);
      if (rgGender == null) {
        break missingId;
      }

      id = R.id.iv_camera;
      ImageView ivCamera = ViewBindings.findChildViewById(rootView, id);
      if (ivCamera == null) {
        break missingId;
      }

      id = R.id.oj;
      ImageView flTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBack == null) {
        break missingId;
      }

      // Reached only after all nine lookups succeed; the cast throws ClassCastException if the
      // root is not a LinearLayout.
      return new ActivityChatroomVerifyEditInfoBinding((LinearLayout) rootView, tvDone, etNickname, tvBirth, ivAvatar, tvGenderFemale, tvGenderMale, rgGender, ivCamera, flTitleBack);
    }
    // getResourceName throws Resources.NotFoundException for an id these resources do not know,
    // before the NullPointerException is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
