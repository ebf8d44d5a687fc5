/*
 * Gives typed access to the item_chatroom_song row: two text views and an image view found under
 * the ids song_name, song_duration and song_add. Callers get an instance from inflate or bind.
 * bind checks the three ids in that order and either returns a fully populated binding on a
 * LinearLayout root or throws a NullPointerException naming the first id it could not find.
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

/** Binding for a device song row (item_chatroom_song): name, duration, add to my play list. */
public final class ItemChatroomSongBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvDuration;

  @NonNull
  public final ImageView ivAdd;

  private ItemChatroomSongBinding(@NonNull LinearLayout rootView, @NonNull TextView tvName, @NonNull TextView tvDuration, @NonNull ImageView ivAdd) {
    this.rootView = rootView;
    this.tvName = tvName;
    this.tvDuration = tvDuration;
    this.ivAdd = ivAdd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatroomSongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatroomSongBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is applied by hand rather than passed to the inflater, so the returned root
    // is always the row itself and bind can cast it. A true flag with a null parent fails on
    // addView.
    View root = inflater.inflate(R.layout.item_chatroom_song, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatroomSongBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.song_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.song_duration;
      TextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }
      id = R.id.song_add;
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivAdd == null) {
        break missingId;
      }
      // Reached only when all three lookups found a view.
      return new ItemChatroomSongBinding((LinearLayout) rootView, tvName, tvDuration, ivAdd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
