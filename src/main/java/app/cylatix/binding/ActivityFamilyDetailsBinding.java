/*
 * Gives typed, final references to the eleven required views of a LinearLayout-rooted family page
 * layout. inflate creates the view tree, attaches it only on request and passes the root to bind.
 * bind finds each child by its family_ id in field order and only then calls the private
 * constructor. Any missing child stops the search at once and is reported by resource name in a
 * NullPointerException, so no half-built binding is ever returned.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.cylatix.sugar.R;

/** Holds the views of layout activity_family_details: a family's page. All are required. */
public final class ActivityFamilyDetailsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The view with id family_more has to be a FrameLayout or a subclass, or the assignment in bind
   * throws ClassCastException.
   */
  @NonNull
  public final FrameLayout flMore;

  /**
   * The member list; its layout manager and adapter are not set in this class.
   */
  @NonNull
  public final RecyclerView rvMember;

  /**
   * The back control is held as a TextView, not an image.
   */
  @NonNull
  public final TextView tvBack;

  @NonNull
  public final ImageView ivFamilyPortrait;

  @NonNull
  public final TextView tvJoin;

  @NonNull
  public final TextView tvFamilyName;

  @NonNull
  public final TextView tvLevel;

  @NonNull
  public final TextView tvFamilyMemberCount;

  @NonNull
  public final TextView tvIntro;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final TextView tvNotice;

  private ActivityFamilyDetailsBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout flMore, @NonNull RecyclerView rvMember, @NonNull TextView tvBack, @NonNull ImageView ivFamilyPortrait, @NonNull TextView tvJoin, @NonNull TextView tvFamilyName, @NonNull TextView tvLevel, @NonNull TextView tvFamilyMemberCount, @NonNull TextView tvIntro, @NonNull TextView tvType, @NonNull TextView tvNotice) {
    this.rootView = rootView;
    this.flMore = flMore;
    this.rvMember = rvMember;
    this.tvBack = tvBack;
    this.ivFamilyPortrait = ivFamilyPortrait;
    this.tvJoin = tvJoin;
    this.tvFamilyName = tvFamilyName;
    this.tvLevel = tvLevel;
    this.tvFamilyMemberCount = tvFamilyMemberCount;
    this.tvIntro = tvIntro;
    this.tvType = tvType;
    this.tvNotice = tvNotice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFamilyDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFamilyDetailsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_family_details, parent, false);
    if (attachToParent) {
      // The root is added by hand after inflating, so parent must be non-null when attachToParent
      // is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFamilyDetailsBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets each failed lookup break out to the single error path below, with id
    // still holding the id that failed.
    missingId: {
      id = R.id.family_more;
      FrameLayout flMore = ViewBindings.findChildViewById(rootView, id);
      if (flMore == null) {
        break missingId;
      }
      // Example: a layout lacking family_members passes the family_more lookup, breaks here, and
      // the message names family_members; later ids are not checked.
      id = R.id.family_members;
      RecyclerView rvMember = ViewBindings.findChildViewById(rootView, id);
      if (rvMember == null) {
        break missingId;
      }
      id = R.id.family_back;
      TextView tvBack = ViewBindings.findChildViewById(rootView, id);
      if (tvBack == null) {
        break missingId;
      }
      id = R.id.family_portrait;
      ImageView ivFamilyPortrait = ViewBindings.findChildViewById(rootView, id);
      if (ivFamilyPortrait == null) {
        break missingId;
      }
      id = R.id.family_join;
      TextView tvJoin = ViewBindings.findChildViewById(rootView, id);
      if (tvJoin == null) {
        break missingId;
      }
      id = R.id.family_name;
      TextView tvFamilyName = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyName == null) {
        break missingId;
      }
      id = R.id.family_level;
      TextView tvLevel = ViewBindings.findChildViewById(rootView, id);
      if (tvLevel == null) {
        break missingId;
      }
      id = R.id.family_member_count;
      TextView tvFamilyMemberCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFamilyMemberCount == null) {
        break missingId;
      }
      id = R.id.family_intro;
      TextView tvIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvIntro == null) {
        break missingId;
      }
      id = R.id.family_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }
      id = R.id.family_notice;
      TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
      if (tvNotice == null) {
        break missingId;
      }
      // All eleven views were found; the root must be a LinearLayout, or this cast throws
      // ClassCastException.
      return new ActivityFamilyDetailsBinding((LinearLayout) rootView, flMore, rvMember, tvBack, ivFamilyPortrait, tvJoin, tvFamilyName, tvLevel, tvFamilyMemberCount, tvIntro, tvType, tvNotice);
    }
    // Turns the int id into its package:type/name string for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
