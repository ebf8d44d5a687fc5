/*
 * Gives typed access to the six views of the chat_room_bottom_view layout, whose root is a
 * ConstraintLayout. Both inflate overloads end in bind, which finds each view by ID in order and
 * fails fast with a NullPointerException naming the first absent ID. When all six are found, bind
 * builds the instance through the private constructor.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.cylatix.sugar.R;

/** Binding for the room bottom bar (chat_room_bottom_view). */
public final class ChatRoomBottomViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnSend, btnGift, btnMessage and btnMenu are typed as plain View, so without a cast only View
   * methods such as click listeners and visibility are reachable.
   */
  @NonNull
  public final View btnSend;

  @NonNull
  public final View btnGift;

  @NonNull
  public final View btnMessage;

  @NonNull
  public final View btnMenu;

  /**
   * btnMic is an ImageView, unlike the other buttons, so its image can be set directly.
   */
  @NonNull
  public final ImageView btnMic;

  @NonNull
  public final TextView tvMessageCount;

  private ChatRoomBottomViewBinding(@NonNull ConstraintLayout rootView, @NonNull View btnSend, @NonNull View btnGift, @NonNull View btnMessage, @NonNull View btnMenu, @NonNull ImageView btnMic, @NonNull TextView tvMessageCount) {
    this.rootView = rootView;
    this.btnSend = btnSend;
    this.btnGift = btnGift;
    this.btnMessage = btnMessage;
    this.btnMenu = btnMenu;
    this.btnMic = btnMic;
    this.tvMessageCount = tvMessageCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomBottomViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomBottomViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here; the view is attached below when requested, and that
    // step needs a non-null parent.
    View root = inflater.inflate(R.layout.chat_room_bottom_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomBottomViewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup assigns id first, so a break leaves the failing ID for the message after the
    // block.
    missingId: {
      id = R.id.btn_send;
      View btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }
      id = R.id.btn_gift;
      View btnGift = ViewBindings.findChildViewById(rootView, id);
      if (btnGift == null) {
        break missingId;
      }
      id = R.id.btn_message;
      View btnMessage = ViewBindings.findChildViewById(rootView, id);
      if (btnMessage == null) {
        break missingId;
      }
      id = R.id.btn_menu;
      View btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }
      id = R.id.btn_mic;
      ImageView btnMic = ViewBindings.findChildViewById(rootView, id);
      if (btnMic == null) {
        break missingId;
      }
      id = R.id.tv_message_count;
      TextView tvMessageCount = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageCount == null) {
        break missingId;
      }
      // Reached only when all six lookups returned non-null; the root must be a ConstraintLayout
      // or the cast throws ClassCastException.
      return new ChatRoomBottomViewBinding((ConstraintLayout) rootView, btnSend, btnGift, btnMessage, btnMenu, btnMic, tvMessageCount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
