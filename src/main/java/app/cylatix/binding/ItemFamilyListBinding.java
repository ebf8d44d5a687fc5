/*
 * Wraps the item_family_list row, binding an image view and three text views found under the
 * family_portrait, family_name, family_member_count and family_join ids. inflate builds the row
 * from the layout and hands it to bind, which can also be called directly on a view inflated
 * elsewhere. bind resolves the four ids in order and returns the binding only when all exist.
 * Otherwise it throws a NullPointerException with the resource name of the missing id.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.cylatix.sugar.R;

/** Holds the views of layout item_family_list: a family row. All are required. */
public final class ItemFamilyListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvMembers;

  @NonNull
  public final TextView tvJoin;

  private ItemFamilyListBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivIcon, @NonNull TextView tvName, @NonNull TextView tvMembers, @NonNull TextView tvJoin) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
    this.tvMembers = tvMembers;
    this.tvJoin = tvJoin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFamilyListBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attaching, so the root is inflated without layout params
    // from a container and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFamilyListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_family_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFamilyListBinding bind(@NonNull View rootView) {
    int id;
    // The label lets every failed lookup jump to the shared error path below, and id keeps the
    // last value assigned. For a missing family_member_count the message names that id, and
    // family_join is never looked up.
    missingId: {
      id = R.id.family_portrait;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }
      id = R.id.family_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.family_member_count;
      TextView tvMembers = ViewBindings.findChildViewById(rootView, id);
      if (tvMembers == null) {
        break missingId;
      }
      id = R.id.family_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }
      return new ItemFamilyListBinding((LinearLayout) rootView, ivIcon, tvName, tvMembers, tvJoin);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
