/*
 * Binds the thirteen required children of the match_guide_result layout to typed fields; among
 * them are text views, an ImageView, a media3 PlayerView, a TextureView and a ProgressBar. bind
 * gathers the views into an array in the order of a single id table, and the private constructor
 * unpacks that array by position and casts each entry to its field type. The id table and the
 * constructor's indices therefore form one contract: the id at index i must name a view of the
 * type the constructor expects at v[i].
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.cylatix.sugar.R;

/** Holds the views of layout match_guide_result: the matched user's video, my preview, the hearts and the 15 s progress. All are required. */
public final class MatchGuideResultBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final TextView tvDesc;
  @NonNull
  public final ImageView ivCover;
  @NonNull
  public final PlayerView playerView;
  @NonNull
  public final TextureView videoPreview;
  @NonNull
  public final View cover1;
  @NonNull
  public final View cover2;
  @NonNull
  public final View btnNext;
  @NonNull
  public final View heartContainer;
  @NonNull
  public final View leftHeart;
  @NonNull
  public final View rightHeart;
  @NonNull
  public final TextView text1;
  @NonNull
  public final View text2;
  @NonNull
  public final ProgressBar progress;

  /**
   * v must hold at least 13 non-null views in bind's id order. A view of the wrong type at a cast
   * index, such as a plain View at index 2 where a PlayerView is expected, throws
   * ClassCastException here rather than in bind.
   */
  private MatchGuideResultBinding(@NonNull LinearLayout rootView, @NonNull View[] v) {
    this.rootView = rootView;
    tvDesc = (TextView) v[0];
    ivCover = (ImageView) v[1];
    playerView = (PlayerView) v[2];
    videoPreview = (TextureView) v[3];
    cover1 = v[4];
    cover2 = v[5];
    btnNext = v[6];
    heartContainer = v[7];
    leftHeart = v[8];
    rightHeart = v[9];
    text1 = (TextView) v[10];
    text2 = v[11];
    progress = (ProgressBar) v[12];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MatchGuideResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MatchGuideResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.match_guide_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MatchGuideResultBinding bind(@NonNull View rootView) {
    // Adding a view means appending its id here and reading the same index in the constructor; for
    // example, a fourteenth id becomes v[13].
    int[] ids = {R.id.match_desc, R.id.match_cover, R.id.match_player, R.id.match_preview, R.id.match_video_cover,
        R.id.match_preview_cover, R.id.match_next, R.id.match_hearts, R.id.match_left_heart, R.id.match_right_heart,
        R.id.match_text1, R.id.match_text2, R.id.match_progress};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Lookup stops at the first missing id. With match_hearts absent, the message names
      // match_hearts and the ids after it are not checked.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new MatchGuideResultBinding((LinearLayout) rootView, views);
  }
}
