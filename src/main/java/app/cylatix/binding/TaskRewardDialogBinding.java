/*
 * Inflates or wraps layout R.layout.ff and exposes fifteen views under its root ConstraintLayout:
 * four AppCompatImageViews, a nested ConstraintLayout, a RecyclerView, a TaskProgressView and
 * eight TextViews. Both inflate overloads end in bind, which looks up the views one by one in a
 * fixed order and keeps the current id in a local so that a missing view can be named. Any null
 * lookup leaves the labeled block at once and throws a NullPointerException with that id's
 * resource name. When all fifteen views are present, the private constructor stores them in final
 * fields.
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
import androidx.recyclerview.widget.RecyclerView;

import app.cylatix.syveza.view.TaskProgressView;
import app.cylatix.sugar.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class TaskRewardDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView box1;

  @NonNull
  public final AppCompatImageView box2;

  @NonNull
  public final AppCompatImageView box3;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView ivClose;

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
  public final TextView tvDesc;

  @NonNull
  public final TextView tvMonth1;

  @NonNull
  public final TextView tvMonth2;

  @NonNull
  public final TextView tvMonth3;

  @NonNull
  public final TextView tvTitle;

  /**
   * Many parameters share a type, so the argument order in bind's return is the only thing tying
   * each view to its field; swapping two TextViews would still compile.
   */
  private TaskRewardDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView box1, @NonNull AppCompatImageView box2,
      @NonNull AppCompatImageView box3, @NonNull ConstraintLayout content,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull TaskProgressView taskProgress, @NonNull TextView tvAward1,
      @NonNull TextView tvAward2, @NonNull TextView tvAward3, @NonNull TextView tvDesc,
      @NonNull TextView tvMonth1, @NonNull TextView tvMonth2, @NonNull TextView tvMonth3,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.box1 = box1;
    this.box2 = box2;
    this.box3 = box3;
    this.content = content;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.taskProgress = taskProgress;
    this.tvAward1 = tvAward1;
    this.tvAward2 = tvAward2;
    this.tvAward3 = tvAward3;
    this.tvDesc = tvDesc;
    this.tvMonth1 = tvMonth1;
    this.tvMonth2 = tvMonth2;
    this.tvMonth3 = tvMonth3;
    this.tvTitle = tvTitle;
  }

  /**
   * Returns the inflated or passed-in root, not the nested content layout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TaskRewardDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root gets no parent layout params and is left detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TaskRewardDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout params here; attaching happens in addView below, which needs
    // parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.ff, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TaskRewardDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.dm;
      AppCompatImageView box1 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.dm);
      if (box1 == null) {
        break missingId;
      }

      id = R.id.dn;
      AppCompatImageView box2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.dn);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.do_;
      AppCompatImageView box3 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.do_);
      if (box3 == null) {
        break missingId;
      }

      // content is read with an id from the com.yalantis.ucrop R class, while the other fourteen
      // ids come from the app's R.
      id = com.yalantis.ucrop.R.id.content;
      ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
          com.yalantis.ucrop.R.id.content);
      if (content == null) {
        break missingId;
      }

      id = R.id.sp;
      AppCompatImageView ivClose = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.sp);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.a4r;
      RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.a4r);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.a_r;
      // TaskProgressView comes from app.cylatix.syveza.view; the cast throws ClassCastException if
      // the view under R.id.a_r has another type.
      TaskProgressView taskProgress = (TaskProgressView) ViewBindings.findChildViewById(rootView, R.id.a_r);
      if (taskProgress == null) {
        break missingId;
      }

      id = R.id.abq;
      TextView tvAward1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.abq);
      if (tvAward1 == null) {
        break missingId;
      }

      id = R.id.abr;
      TextView tvAward2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.abr);
      if (tvAward2 == null) {
        break missingId;
      }

      id = R.id.abs;
      TextView tvAward3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.abs);
      if (tvAward3 == null) {
        break missingId;
      }

      id = R.id.acq;
      TextView tvDesc = (TextView) ViewBindings.findChildViewById(rootView, R.id.acq);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.aft;
      TextView tvMonth1 = (TextView) ViewBindings.findChildViewById(rootView, R.id.aft);
      if (tvMonth1 == null) {
        break missingId;
      }

      id = R.id.afu;
      TextView tvMonth2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.afu);
      if (tvMonth2 == null) {
        break missingId;
      }

      id = R.id.afv;
      TextView tvMonth3 = (TextView) ViewBindings.findChildViewById(rootView, R.id.afv);
      if (tvMonth3 == null) {
        break missingId;
      }

      // tvTitle uses R.id.aif, the same id that TitleContentBinding looks up for its own title.
      id = R.id.aif;
      TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.aif);
      if (tvTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the nested content view is a separate
      // ConstraintLayout found above.
      return new TaskRewardDialogBinding((ConstraintLayout) rootView, box1, box2, box3, content,
          ivClose, recyclerView, taskProgress, tvAward1, tvAward2, tvAward3, tvDesc, tvMonth1,
          tvMonth2, tvMonth3, tvTitle);
    }
    // Example: if box1 and box2 are found but R.id.do_ is absent, id holds R.id.do_ and the
    // message names it, even when later views are also missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
