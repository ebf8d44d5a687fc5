/*
 * Exposes the eight TextView buttons of the chat_room_manager_menu layout, rooted in a
 * LinearLayout, as final fields. inflate creates the view tree and calls bind. bind looks up each
 * button by ID, from btn_invite_mic through btn_cancel, and returns an instance only when all of
 * them are present. The first absent button ends binding with a NullPointerException whose message
 * carries the resource name of its ID.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.cylatix.sugar.R;

/** Binding for the manager menu of a room user (chat_room_manager_menu). */
public final class ChatRoomManagerMenuBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Every button field here is a TextView, so text and click handling work without a cast.
   */
  @NonNull
  public final TextView btnInviteMic;

  @NonNull
  public final TextView btnInviteMember;

  @NonNull
  public final TextView btnSetManager;

  @NonNull
  public final TextView btnEnableChat;

  @NonNull
  public final TextView btnMute;

  @NonNull
  public final TextView btnKickOut;

  @NonNull
  public final TextView btnAddBlackList;

  @NonNull
  public final TextView btnCancel;

  /**
   * Private; bind is the only caller, and it passes views it has already checked for null.
   */
  private ChatRoomManagerMenuBinding(@NonNull LinearLayout rootView, @NonNull TextView btnInviteMic, @NonNull TextView btnInviteMember, @NonNull TextView btnSetManager, @NonNull TextView btnEnableChat, @NonNull TextView btnMute, @NonNull TextView btnKickOut, @NonNull TextView btnAddBlackList, @NonNull TextView btnCancel) {
    this.rootView = rootView;
    this.btnInviteMic = btnInviteMic;
    this.btnInviteMember = btnInviteMember;
    this.btnSetManager = btnSetManager;
    this.btnEnableChat = btnEnableChat;
    this.btnMute = btnMute;
    this.btnKickOut = btnKickOut;
    this.btnAddBlackList = btnAddBlackList;
    this.btnCancel = btnCancel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomManagerMenuBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root carries no layout params from a container and is returned
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomManagerMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_room_manager_menu, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomManagerMenuBinding bind(@NonNull View rootView) {
    int id;
    // id is rewritten before every lookup, so after a break it names the button that was not
    // found.
    missingId: {
      id = R.id.btn_invite_mic;
      TextView btnInviteMic = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteMic == null) {
        break missingId;
      }
      id = R.id.btn_invite_member;
      TextView btnInviteMember = ViewBindings.findChildViewById(rootView, id);
      if (btnInviteMember == null) {
        break missingId;
      }
      id = R.id.btn_set_manager;
      TextView btnSetManager = ViewBindings.findChildViewById(rootView, id);
      if (btnSetManager == null) {
        break missingId;
      }
      id = R.id.btn_enable_chat;
      TextView btnEnableChat = ViewBindings.findChildViewById(rootView, id);
      if (btnEnableChat == null) {
        break missingId;
      }
      id = R.id.btn_mute;
      TextView btnMute = ViewBindings.findChildViewById(rootView, id);
      if (btnMute == null) {
        break missingId;
      }
      id = R.id.btn_kick_out;
      TextView btnKickOut = ViewBindings.findChildViewById(rootView, id);
      if (btnKickOut == null) {
        break missingId;
      }
      id = R.id.btn_add_black_list;
      TextView btnAddBlackList = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBlackList == null) {
        break missingId;
      }
      id = R.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }
      // The argument order mirrors the constructor's parameters one for one; swapping two TextView
      // arguments would still compile but would bind buttons to the wrong fields.
      return new ChatRoomManagerMenuBinding((LinearLayout) rootView, btnInviteMic, btnInviteMember, btnSetManager, btnEnableChat, btnMute, btnKickOut, btnAddBlackList, btnCancel);
    }
    // The name is resolved only on failure, so the success path does nothing but plain lookups;
    // the resulting message contains the entry name, such as btn_cancel when that button is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
