/*
 * Supplies typed references to the nine views of the chat_room_info_dialog layout, which is rooted
 * in a LinearLayout. Callers get an instance either from inflate, which inflates the layout and
 * optionally adds it to a parent before binding, or from bind on an existing root. bind resolves
 * each ID in a fixed order and stops at the first missing one with a NullPointerException carrying
 * its resource name. Some IDs here, such as iv_cover and tv_room_id, are also looked up by the
 * chat_room binding. Each search starts from the given root, so each binding sees only its own
 * layout's views.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.cylatix.sugar.R;

/** Binding for the room info sheet (chat_room_info_dialog). */
public final class ChatRoomInfoDialogBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final ImageView ivFollow;

  /**
   * ivRoomIntroArrow holds a TextView, and so does ivMemberArrow; if the layout puts an ImageView
   * at either ID, the cast in bind fails.
   */
  @NonNull
  public final TextView ivRoomIntroArrow;

  @NonNull
  public final TextView tvRoomIntro;

  @NonNull
  public final TextView ivMemberArrow;

  /**
   * recyclerView is the androidx RecyclerView found under R.id.recycler_view; bind only locates it
   * and sets no adapter or layout manager.
   */
  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView btnSubmit;

  private ChatRoomInfoDialogBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCover, @NonNull TextView tvRoomName, @NonNull TextView tvRoomId, @NonNull ImageView ivFollow, @NonNull TextView ivRoomIntroArrow, @NonNull TextView tvRoomIntro, @NonNull TextView ivMemberArrow, @NonNull RecyclerView recyclerView, @NonNull TextView btnSubmit) {
    this.rootView = rootView;
    this.ivCover = ivCover;
    this.tvRoomName = tvRoomName;
    this.tvRoomId = tvRoomId;
    this.ivFollow = ivFollow;
    this.ivRoomIntroArrow = ivRoomIntroArrow;
    this.tvRoomIntro = tvRoomIntro;
    this.ivMemberArrow = ivMemberArrow;
    this.recyclerView = recyclerView;
    this.btnSubmit = btnSubmit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomInfoDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomInfoDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent passed here only shapes the layout params; the root joins parent only through the
    // addView below.
    View root = inflater.inflate(R.layout.chat_room_info_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomInfoDialogBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.tv_room_name;
      TextView tvRoomName = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomName == null) {
        break missingId;
      }
      id = R.id.tv_room_id;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }
      id = R.id.iv_follow;
      ImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }
      id = R.id.iv_room_intro_arrow;
      TextView ivRoomIntroArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivRoomIntroArrow == null) {
        break missingId;
      }
      id = R.id.tv_room_intro;
      TextView tvRoomIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomIntro == null) {
        break missingId;
      }
      id = R.id.iv_member_arrow;
      TextView ivMemberArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivMemberArrow == null) {
        break missingId;
      }
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }
      id = R.id.btn_submit;
      TextView btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }
      // The root is cast to LinearLayout, matching getRoot's return type, so a root of any other
      // type throws ClassCastException here.
      return new ChatRoomInfoDialogBinding((LinearLayout) rootView, ivCover, tvRoomName, tvRoomId, ivFollow, ivRoomIntroArrow, tvRoomIntro, ivMemberArrow, recyclerView, btnSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
