/*
 * Holds typed references to the views of a chat list item whose root is a ConstraintLayout: an
 * avatar, a chat frame, a region icon and label, a nickname, online text and an online status
 * view. Both inflate overloads turn the layout into a view tree and pass its root to bind. Bind
 * looks up each child by id in a fixed order and hands the results to the private constructor.
 * That constructor is reached only after every lookup succeeds, so a built instance has all its
 * view fields set.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

import com.base.common.view.CircleImageView;

public final class ChatItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final FrameLayout flChat;

  @NonNull
  public final ImageView ivRegion;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvOnline;

  @NonNull
  public final TextView tvRegion;

  @NonNull
  public final View viewOnlineStatus;

  private ChatItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull CircleImageView civAvatar, @NonNull FrameLayout flChat,
      @NonNull ImageView ivRegion, @NonNull TextView tvNickname, @NonNull TextView tvOnline,
      @NonNull TextView tvRegion, @NonNull View viewOnlineStatus) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.flChat = flChat;
    this.ivRegion = ivRegion;
    this.tvNickname = tvNickname;
    this.tvOnline = tvOnline;
    this.tvRegion = tvRegion;
    this.viewOnlineStatus = viewOnlineStatus;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes inflate return the item's own root rather than the
    // parent, which is the view bind needs; the parent still supplies fitting layout params.
    View root = inflater.inflate(R.layout.b3, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatItemBinding2 bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    // Each step sets id before searching, so a break leaves the id of the view that was not found.
    // For example, if civAvatar is found but flChat is not, id still holds R.id.o8 and the message
    // names that resource.
    missingId: {
      id = R.id.hn;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.o8;
      FrameLayout flChat = ViewBindings.findChildViewById(rootView, id);
      if (flChat == null) {
        break missingId;
      }

      id = R.id.v6;
      ImageView ivRegion = ViewBindings.findChildViewById(rootView, id);
      if (ivRegion == null) {
        break missingId;
      }

      id = R.id.ag2;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.age;
      TextView tvOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvOnline == null) {
        break missingId;
      }

      id = R.id.ah4;
      TextView tvRegion = ViewBindings.findChildViewById(rootView, id);
      if (tvRegion == null) {
        break missingId;
      }

      id = R.id.b08;
      View viewOnlineStatus = ViewBindings.findChildViewById(rootView, id);
      if (viewOnlineStatus == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a ConstraintLayout; any other root type fails
      // here with a ClassCastException, not with the missing-view message.
      return new ChatItemBinding2((ConstraintLayout) rootView, civAvatar, flChat, ivRegion,
          tvNickname, tvOnline, tvRegion, viewOnlineStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
