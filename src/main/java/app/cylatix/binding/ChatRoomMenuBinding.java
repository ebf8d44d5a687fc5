/*
 * Binds the chat_room_menu layout, a LinearLayout holding two TextViews and a RecyclerView, to
 * typed fields. inflate delegates to bind. bind finds tvGameTitle, btnPK and menuRecyclerView by
 * ID in that order and throws a NullPointerException naming the first one missing.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.cylatix.sugar.R;

/** Binding for the room menu (chat_room_menu). */
public final class ChatRoomMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGameTitle;

  /**
   * btnPK is found under R.id.btn_pk; the field's casing differs from the ID, but bind maps the
   * two explicitly.
   */
  @NonNull
  public final TextView btnPK;

  /**
   * menuRecyclerView is returned as found, with no adapter or layout manager set by this class.
   */
  @NonNull
  public final RecyclerView menuRecyclerView;

  private ChatRoomMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGameTitle, @NonNull TextView btnPK, @NonNull RecyclerView menuRecyclerView) {
    this.rootView = rootView;
    this.tvGameTitle = tvGameTitle;
    this.btnPK = btnPK;
    this.menuRecyclerView = menuRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent shapes the layout params only; when attachToParent is true, parent must be non-null
    // for the addView below.
    View root = inflater.inflate(R.layout.chat_room_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomMenuBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tv_game_title;
      TextView tvGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTitle == null) {
        break missingId;
      }
      id = R.id.btn_pk;
      TextView btnPK = ViewBindings.findChildViewById(rootView, id);
      if (btnPK == null) {
        break missingId;
      }
      id = R.id.menu_recycler_view;
      RecyclerView menuRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (menuRecyclerView == null) {
        break missingId;
      }
      // Reached only after all three lookups succeed; the root must be a LinearLayout or the cast
      // throws.
      return new ChatRoomMenuBinding((LinearLayout) rootView, tvGameTitle, btnPK, menuRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
