/*
 * Binds the create_family layout through bind, which looks up nine required child views in a fixed
 * order and passes them to the constructor. The lookup uses a labeled block: each step stores the
 * id it is about to try, and a missing view breaks out with that id still set. The code after the
 * block therefore runs only on failure and builds the error from that id. inflate inflates the
 * layout unattached, optionally adds it to parent, then delegates to bind.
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

/** Holds the views of layout create_family: a create-family form. All are required. */
public final class CreateFamilyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etName;

  @NonNull
  public final TextView tvCreateFamily;

  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final LinearLayout clAvatar;

  /**
   * Despite its prefix this field is a LinearLayout, found under family_type_item; the TextView
   * for the selected type is tvTypeSelected.
   */
  @NonNull
  public final LinearLayout tvType;

  @NonNull
  public final LinearLayout clIntro;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTypeSelected;

  @NonNull
  public final ImageView ivAvatar;

  private CreateFamilyBinding(@NonNull LinearLayout rootView, @NonNull EditText etName, @NonNull TextView tvCreateFamily, @NonNull TextView tvPrice, @NonNull LinearLayout clAvatar, @NonNull LinearLayout tvType, @NonNull LinearLayout clIntro, @NonNull TextView tvContent, @NonNull TextView tvTypeSelected, @NonNull ImageView ivAvatar) {
    this.rootView = rootView;
    this.etName = etName;
    this.tvCreateFamily = tvCreateFamily;
    this.tvPrice = tvPrice;
    this.clAvatar = clAvatar;
    this.tvType = tvType;
    this.clIntro = clIntro;
    this.tvContent = tvContent;
    this.tvTypeSelected = tvTypeSelected;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateFamilyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateFamilyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.create_family, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateFamilyBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress; after a break it names the view that was not found.
    int id;
    // Example: if family_name and family_create are found but family_price is not, id is
    // family_price when the break leaves the block. The exception message then ends with that
    // resource's full name.
    missingId: {
      id = R.id.family_name;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }
      id = R.id.family_create;
      TextView tvCreateFamily = ViewBindings.findChildViewById(rootView, id);
      if (tvCreateFamily == null) {
        break missingId;
      }
      id = R.id.family_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      id = R.id.family_avatar_item;
      LinearLayout clAvatar = ViewBindings.findChildViewById(rootView, id);
      if (clAvatar == null) {
        break missingId;
      }
      id = R.id.family_type_item;
      LinearLayout tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }
      id = R.id.family_intro_item;
      LinearLayout clIntro = ViewBindings.findChildViewById(rootView, id);
      if (clIntro == null) {
        break missingId;
      }
      id = R.id.family_intro;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }
      id = R.id.family_type_selected;
      TextView tvTypeSelected = ViewBindings.findChildViewById(rootView, id);
      if (tvTypeSelected == null) {
        break missingId;
      }
      id = R.id.family_avatar;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      // The cast assumes the layout root is a LinearLayout; any other root throws
      // ClassCastException here, after all nine lookups succeed.
      return new CreateFamilyBinding((LinearLayout) rootView, etName, tvCreateFamily, tvPrice, clAvatar, tvType, clIntro, tvContent, tvTypeSelected, ivAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
