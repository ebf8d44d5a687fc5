/*
 * Holds the five views of one viewer_log row so callers reach them as fields instead of looking
 * them up. The inflate overloads build the row from the layout and hand it to bind, which finds
 * each child by id in a fixed order and either returns the binding or throws naming the first id
 * it could not find. The root must be a LinearLayout, since bind casts it.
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

/** Binding for a visitor row (viewer_log): avatar, name, id, visits, time. */
public final class ViewerLogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id s2; the constructor is private and called only from bind after every lookup
   * succeeded, so no field is null once a binding exists.
   */
  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvVisit;

  @NonNull
  public final TextView tvTime;

  private ViewerLogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivAvatar, @NonNull TextView tvName, @NonNull TextView tvId, @NonNull TextView tvVisit, @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvName = tvName;
    this.tvId = tvId;
    this.tvVisit = tvVisit;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewerLogBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating with no parent means the row gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewerLogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated with attach false so the parent only supplies layout params; attaching is
    // done by hand below, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.viewer_log, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewerLogBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so a break out of the labelled block lands on the
    // throw with exactly that id; with afz and ael both absent, the message names afz, the one
    // tried first.
    int id;
    missingId: {
      id = R.id.s2;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.afz;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.ael;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }
      id = R.id.tv_visit;
      TextView tvVisit = ViewBindings.findChildViewById(rootView, id);
      if (tvVisit == null) {
        break missingId;
      }
      id = R.id.tv_time;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }
      return new ViewerLogBinding((LinearLayout) rootView, ivAvatar, tvName, tvId, tvVisit, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
