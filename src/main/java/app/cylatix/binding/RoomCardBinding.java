/*
 * Binds layout d3: a ConstraintLayout root holding a nested ConstraintLayout, two image views,
 * four text views and a LinearLayout. inflate creates the layout and passes it to bind. bind
 * resolves eight ids in order and throws on the first one missing. Ids come from two R classes.
 * The bare R is the imported ucrop class and is used only for the first lookup. The layout and
 * every other id use app.cylatix.sugar.R by its full name.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yalantis.ucrop.R;

public final class RoomCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A second ConstraintLayout inside the root, distinct from rootView and from the object getRoot
   * returns.
   */
  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final AppCompatImageView ivPkTag;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTag;

  @NonNull
  public final TextView tvUserCount;

  @NonNull
  public final LinearLayout userCountView;

  private RoomCardBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout content,
      @NonNull AppCompatImageView ivCover, @NonNull AppCompatImageView ivPkTag,
      @NonNull TextView tvDesc, @NonNull TextView tvName, @NonNull TextView tvTag,
      @NonNull TextView tvUserCount, @NonNull LinearLayout userCountView) {
    this.rootView = rootView;
    this.content = content;
    this.ivCover = ivCover;
    this.ivPkTag = ivPkTag;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTag = tvTag;
    this.tvUserCount = tvUserCount;
    this.userCountView = userCountView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is named with the full app.cylatix.sugar.R because the bare R in this file is the
    // imported library class. parent only provides layout params and must be non-null if
    // attachToParent is true.
    View root = inflater.inflate(app.cylatix.sugar.R.layout.d3, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomCardBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The bare R here is com.yalantis.ucrop.R, so this looks up the id named content in that
      // class. Each later id is written with the full app.cylatix.sugar.R prefix because the bare
      // name refers to the import.
      id = R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.st;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.ut;
      AppCompatImageView ivPkTag = ViewBindings.findChildViewById(rootView, id);
      if (ivPkTag == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.acq;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      // Looked up by id afz. If it is absent, the exception names afz and the remaining lookups
      // for tag, user count and container are skipped.
      id = app.cylatix.sugar.R.id.afz;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.ai6;
      TextView tvTag = ViewBindings.findChildViewById(rootView, id);
      if (tvTag == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.aiy;
      TextView tvUserCount = ViewBindings.findChildViewById(rootView, id);
      if (tvUserCount == null) {
        break missingId;
      }

      id = app.cylatix.sugar.R.id.aza;
      LinearLayout userCountView = ViewBindings.findChildViewById(rootView, id);
      if (userCountView == null) {
        break missingId;
      }

      // Fails with a ClassCastException if the root is not a ConstraintLayout. content is a
      // separate nested view and is not the root being cast.
      return new RoomCardBinding((ConstraintLayout) rootView, content, ivCover, ivPkTag, tvDesc,
          tvName, tvTag, tvUserCount, userCountView);
    }
    // id holds whichever of the two R classes' ids failed last, and getResourceName turns that id
    // into its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
