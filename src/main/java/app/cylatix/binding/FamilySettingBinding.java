/*
 * Binds the family_setting layout to eight required views under a LinearLayout root. bind looks
 * them up in a labeled block and keeps the id being tried, so a miss can leave the block and
 * produce a NullPointerException naming that id. On success it returns a binding holding all eight
 * views. The inflate overloads create the view tree and delegate to bind. Ids such as family_name
 * and family_intro are also used by CreateFamilyBinding; lookups are scoped to the given root, so
 * the two layouts do not interfere.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.cylatix.sugar.R;

/** Holds the views of layout family_setting: the family settings form. All are required. */
public final class FamilySettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView ivPortrait;

  /**
   * Despite the prefix, etType and etIntro are TextView fields, found under family_type_selected
   * and family_intro.
   */
  @NonNull
  public final TextView etType;

  @NonNull
  public final FrameLayout flSave;

  @NonNull
  public final TextView etIntro;

  @NonNull
  public final TextView tvDisbandFamily;

  @NonNull
  public final TextView tvBack;

  @NonNull
  public final LinearLayout clPortrait;

  private FamilySettingBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull ImageView ivPortrait, @NonNull TextView etType, @NonNull FrameLayout flSave, @NonNull TextView etIntro, @NonNull TextView tvDisbandFamily, @NonNull TextView tvBack, @NonNull LinearLayout clPortrait) {
    this.rootView = rootView;
    this.etName = etName;
    this.ivPortrait = ivPortrait;
    this.etType = etType;
    this.flSave = flSave;
    this.etIntro = etIntro;
    this.tvDisbandFamily = tvDisbandFamily;
    this.tvBack = tvBack;
    this.clPortrait = clPortrait;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FamilySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FamilySettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.family_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FamilySettingBinding bind(@NonNull View rootView) {
    // Set before each lookup; the statements after the labeled block read it to name the missing
    // view, and they run only after a break.
    int id;
    missingId: {
      id = R.id.family_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }
      id = R.id.family_portrait;
      ImageView ivPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivPortrait == null) {
        break missingId;
      }
      id = R.id.family_type_selected;
      TextView etType = ViewBindings.findChildViewById(rootView, id);
      if (etType == null) {
        break missingId;
      }
      id = R.id.family_save;
      FrameLayout flSave = ViewBindings.findChildViewById(rootView, id);
      if (flSave == null) {
        break missingId;
      }
      id = R.id.family_intro;
      TextView etIntro = ViewBindings.findChildViewById(rootView, id);
      if (etIntro == null) {
        break missingId;
      }
      id = R.id.family_disband;
      TextView tvDisbandFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvDisbandFamily == null) {
        break missingId;
      }
      id = R.id.family_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }
      // Looked up last, so a layout missing both family_portrait_item and family_name reports
      // family_name.
      id = R.id.family_portrait_item;
      LinearLayout clPortrait = ViewBindings.findChildViewById(rootView, id);
      if (clPortrait == null) {
        break missingId;
      }
      // The root is cast to LinearLayout only after all eight lookups succeed; a different root
      // type throws ClassCastException here.
      return new FamilySettingBinding((LinearLayout) rootView, etName, ivPortrait, etType, flSave, etIntro, tvDisbandFamily, tvBack, clPortrait);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
