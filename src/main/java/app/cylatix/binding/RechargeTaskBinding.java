/*
 * Binds the fourteen views of layout fq under a ConstraintLayout root: images, award texts, a
 * TaskProgressView, a RecyclerView and two inner ConstraintLayouts among them. bind resolves them
 * in a fixed order, stops with a NullPointerException that names the first missing id, and
 * constructs the binding only when all fourteen are found. Most ids come from the app's R class;
 * the icon's comes from another library's R class, and one id is written as a literal number.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cylatix.syveza.view.TaskProgressView;
import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class RechargeTaskBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView box1;

  @NonNull
  public final AppCompatImageView box2;

  @NonNull
  public final AppCompatImageView box3;

  @NonNull
  public final TextView btnRecharge;

  @NonNull
  public final AppCompatImageView icon;

  @NonNull
  public final ImageView ivClose;

  /**
   * Bound under R.id.a4o, the id that RechargeListBinding and RechargeRecyclerBinding bind as a
   * RecyclerView; in this layout it is a ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rechargeView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TaskProgressView taskProgress;

  @NonNull
  public final TextView tvAward1;

  @NonNull
  public final TextView tvAward2;

  @NonNull
  public final TextView tvAward3;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout view1;

  private RechargeTaskBinding(@NonNull ConstraintLayout rootView, @NonNull AppCompatImageView box1,
      @NonNull AppCompatImageView box2, @NonNull AppCompatImageView box3,
      @NonNull TextView btnRecharge, @NonNull AppCompatImageView icon, @NonNull ImageView ivClose,
      @NonNull ConstraintLayout rechargeView, @NonNull RecyclerView recyclerView,
      @NonNull TaskProgressView taskProgress, @NonNull TextView tvAward1, @NonNull TextView tvAward2,
      @NonNull TextView tvAward3, @NonNull TextView tvTitle, @NonNull ConstraintLayout view1) {
    this.rootView = rootView;
    this.box1 = box1;
    this.box2 = box2;
    this.box3 = box3;
    this.btnRecharge = btnRecharge;
    this.icon = icon;
    this.ivClose = ivClose;
    this.rechargeView = rechargeView;
    this.recyclerView = recyclerView;
    this.taskProgress = taskProgress;
    this.tvAward1 = tvAward1;
    this.tvAward2 = tvAward2;
    this.tvAward3 = tvAward3;
    this.tvTitle = tvTitle;
    this.view1 = view1;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RechargeTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds the tree with no parent, so the root is left detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RechargeTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, and attaching is done by hand so the returned view is the
    // layout's root. A true attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fq, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout and must contain all fourteen ids; the order of the checks
   * decides which id is reported when several are missing.
   */
  @NonNull
  public static RechargeTaskBinding bind(@NonNull View rootView) {
    // id holds the last id looked up, so a missing view can be named in the exception.
    int id;
    // For example, if both R.id.dn and R.id.abr are missing, box1 is found, the search stops at
    // R.id.dn, and only R.id.dn appears in the message.
    missingId: {
      id = R.id.dm;
      AppCompatImageView box1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.dn;
      AppCompatImageView box2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (box2 == null) {
        break missingId;
      }

      // This id is written as a literal int rather than an R field. It still goes through the same
      // null check, and on failure getResourceName names it like the others.
      id = 2131361954;
      AppCompatImageView box3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (box3 == null) {
        break missingId;
      }

      id = R.id.fn;
      TextView btnRecharge = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (btnRecharge == null) {
        break missingId;
      }

      // The same library id is used for the icon in UserCardBinding2; the lookup stays inside
      // rootView, so the two layouts do not clash.
      id = com.youth.banner.R.id.icon;
      AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.sp;
      ImageView ivClose = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.a4o;
      // Cast to ConstraintLayout because in this layout the id belongs to a container, not a list.
      ConstraintLayout rechargeView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (rechargeView == null) {
        break missingId;
      }

      id = R.id.a4r;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.a_r;
      // The cast requires the view under R.id.a_r to be a TaskProgressView or a subclass of it.
      TaskProgressView taskProgress = (TaskProgressView) ViewBindings.findChildViewById(rootView, id);
      if (taskProgress == null) {
        break missingId;
      }

      id = R.id.abq;
      TextView tvAward1 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAward1 == null) {
        break missingId;
      }

      id = R.id.abr;
      TextView tvAward2 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAward2 == null) {
        break missingId;
      }

      id = R.id.abs;
      TextView tvAward3 = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvAward3 == null) {
        break missingId;
      }

      id = R.id.aif;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.azy;
      ConstraintLayout view1 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }

      // All fourteen views have been found by this point; they are passed in the order the
      // constructor declares.
      return new RechargeTaskBinding((ConstraintLayout) rootView, box1, box2, box3, btnRecharge,
          icon, ivClose, rechargeView, recyclerView, taskProgress, tvAward1, tvAward2, tvAward3,
          tvTitle, view1);
    }
    // getResourceName converts the failing id, whether it came from an R field or the literal,
    // into a readable resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
