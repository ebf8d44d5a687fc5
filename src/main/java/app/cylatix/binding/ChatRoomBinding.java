/*
 * Holds typed references to the views of the chat_room layout so callers can use them without
 * doing their own lookups. A caller gets an instance in one of two ways: through either inflate
 * overload, both of which end in bind, or by passing an already inflated root straight to bind.
 * bind resolves twenty-two child views by ID in a fixed order. It builds the instance through the
 * private constructor only when all of them are found; the first missing view aborts binding with
 * a NullPointerException that names its resource. The fields are final and set once, so an
 * instance stays tied to the views of one inflation.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.cylatix.sugar.R;
import app.cylatix.syveza.chatroom.view.ChatRoomAnimPlayerView;
import app.cylatix.syveza.chatroom.view.ChatRoomBottomView;
import app.cylatix.syveza.chatroom.view.ChatRoomGiftEffectsView;
import app.cylatix.syveza.chatroom.view.ChatRoomInputView;
import app.cylatix.syveza.chatroom.view.ChatRoomMicView;
import app.cylatix.syveza.chatroom.view.ChatRoomRankView;
import app.cylatix.syveza.chatroom.view.TopFadingRecyclerView;
import com.opensource.svgaplayer.SVGAImageView;

/** Binding for the room screen (chat_room). */
public final class ChatRoomBinding implements ViewBinding {
  /**
   * This is the same object bind received, cast to ConstraintLayout, and getRoot hands it back
   * unchanged.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivBg;

  @NonNull
  public final LinearLayout itemRoomInfo;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final TextView tvRoomName;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final ImageView ivFollow;

  @NonNull
  public final ImageView ivSetting;

  @NonNull
  public final ImageView ivOnlineUserList;

  @NonNull
  public final ImageView ivExit;

  /**
   * ivIntroduce holds a TextView, so text setters apply directly; bind looks it up as a TextView
   * under R.id.iv_introduce.
   */
  @NonNull
  public final TextView ivIntroduce;

  @NonNull
  public final ChatRoomRankView chatRoomRankView;

  @NonNull
  public final LinearLayout pkCountDownTimerContainer;

  @NonNull
  public final TextView tvPkCountDownTimer;

  @NonNull
  public final ChatRoomMicView micView;

  @NonNull
  public final TopFadingRecyclerView chatMsgRecyclerView;

  @NonNull
  public final TextView btnNewMessageTip;

  @NonNull
  public final ChatRoomGiftEffectsView chatRoomGiftEffects;

  @NonNull
  public final ChatRoomBottomView bottomView;

  @NonNull
  public final ChatRoomInputView inputView;

  @NonNull
  public final ImageView ivGame;

  @NonNull
  public final SVGAImageView pkSvga;

  @NonNull
  public final ChatRoomAnimPlayerView animPlayerView;

  /**
   * Private, so the only way to get an instance is through bind, which has already checked every
   * argument for null; this constructor only stores references and does no lookup or validation of
   * its own.
   */
  private ChatRoomBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivBg, @NonNull LinearLayout itemRoomInfo, @NonNull ImageView ivCover, @NonNull TextView tvRoomName, @NonNull TextView tvRoomId, @NonNull ImageView ivFollow, @NonNull ImageView ivSetting, @NonNull ImageView ivOnlineUserList, @NonNull ImageView ivExit, @NonNull TextView ivIntroduce, @NonNull ChatRoomRankView chatRoomRankView, @NonNull LinearLayout pkCountDownTimerContainer, @NonNull TextView tvPkCountDownTimer, @NonNull ChatRoomMicView micView, @NonNull TopFadingRecyclerView chatMsgRecyclerView, @NonNull TextView btnNewMessageTip, @NonNull ChatRoomGiftEffectsView chatRoomGiftEffects, @NonNull ChatRoomBottomView bottomView, @NonNull ChatRoomInputView inputView, @NonNull ImageView ivGame, @NonNull SVGAImageView pkSvga, @NonNull ChatRoomAnimPlayerView animPlayerView) {
    this.rootView = rootView;
    this.ivBg = ivBg;
    this.itemRoomInfo = itemRoomInfo;
    this.ivCover = ivCover;
    this.tvRoomName = tvRoomName;
    this.tvRoomId = tvRoomId;
    this.ivFollow = ivFollow;
    this.ivSetting = ivSetting;
    this.ivOnlineUserList = ivOnlineUserList;
    this.ivExit = ivExit;
    this.ivIntroduce = ivIntroduce;
    this.chatRoomRankView = chatRoomRankView;
    this.pkCountDownTimerContainer = pkCountDownTimerContainer;
    this.tvPkCountDownTimer = tvPkCountDownTimer;
    this.micView = micView;
    this.chatMsgRecyclerView = chatMsgRecyclerView;
    this.btnNewMessageTip = btnNewMessageTip;
    this.chatRoomGiftEffects = chatRoomGiftEffects;
    this.bottomView = bottomView;
    this.inputView = inputView;
    this.ivGame = ivGame;
    this.pkSvga = pkSvga;
    this.animPlayerView = animPlayerView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root gets no parent-derived layout
    // params and is returned detached for the caller to place.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without adding
    // the view; attaching is then done once, explicitly, by the addView below.
    View root = inflater.inflate(R.layout.chat_room, parent, false);
    // If attachToParent is true and parent is null, parent.addView throws NullPointerException, so
    // a parent is required whenever attaching is requested.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so when attachToParent is true the returned fields refer to
    // views already in parent's hierarchy.
    return bind(root);
  }

  @NonNull
  public static ChatRoomBinding bind(@NonNull View rootView) {
    // id always holds the ID of the lookup in progress; when a lookup fails, the block is left
    // with that value so the error below can name the missing view.
    int id;
    // Every break jumps past the return to the error path, and the return is reached only when all
    // 22 views are non-null. The label shares its name with the String below, which Java allows
    // because labels have their own namespace.
    missingId: {
      id = R.id.iv_bg;
      // ViewBindings.findChildViewById searches rootView's descendants for the ID and returns null
      // when none matches; the result is cast to the declared type, so a view with this ID but an
      // unrelated class throws ClassCastException here.
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }
      id = R.id.item_room_info;
      LinearLayout itemRoomInfo = ViewBindings.findChildViewById(rootView, id);
      if (itemRoomInfo == null) {
        break missingId;
      }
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
      id = R.id.iv_setting;
      ImageView ivSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivSetting == null) {
        break missingId;
      }
      id = R.id.iv_online_user_list;
      ImageView ivOnlineUserList = ViewBindings.findChildViewById(rootView, id);
      if (ivOnlineUserList == null) {
        break missingId;
      }
      id = R.id.iv_exit;
      ImageView ivExit = ViewBindings.findChildViewById(rootView, id);
      if (ivExit == null) {
        break missingId;
      }
      id = R.id.iv_introduce;
      TextView ivIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (ivIntroduce == null) {
        break missingId;
      }
      // Custom view types such as ChatRoomRankView are matched the same way, so the view at
      // R.id.chat_room_rank_view must be of this class or a subclass.
      id = R.id.chat_room_rank_view;
      ChatRoomRankView chatRoomRankView = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomRankView == null) {
        break missingId;
      }
      id = R.id.pk_count_down_timer_container;
      LinearLayout pkCountDownTimerContainer = ViewBindings.findChildViewById(rootView, id);
      if (pkCountDownTimerContainer == null) {
        break missingId;
      }
      id = R.id.tv_pk_count_down_timer;
      TextView tvPkCountDownTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvPkCountDownTimer == null) {
        break missingId;
      }
      id = R.id.mic_view;
      ChatRoomMicView micView = ViewBindings.findChildViewById(rootView, id);
      if (micView == null) {
        break missingId;
      }
      id = R.id.chat_msg_recycler_view;
      TopFadingRecyclerView chatMsgRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (chatMsgRecyclerView == null) {
        break missingId;
      }
      id = R.id.btn_new_message_tip;
      TextView btnNewMessageTip = ViewBindings.findChildViewById(rootView, id);
      if (btnNewMessageTip == null) {
        break missingId;
      }
      id = R.id.chat_room_gift_effects;
      ChatRoomGiftEffectsView chatRoomGiftEffects = ViewBindings.findChildViewById(rootView, id);
      if (chatRoomGiftEffects == null) {
        break missingId;
      }
      id = R.id.bottom_view;
      ChatRoomBottomView bottomView = ViewBindings.findChildViewById(rootView, id);
      if (bottomView == null) {
        break missingId;
      }
      id = R.id.input_view;
      ChatRoomInputView inputView = ViewBindings.findChildViewById(rootView, id);
      if (inputView == null) {
        break missingId;
      }
      id = R.id.iv_game;
      ImageView ivGame = ViewBindings.findChildViewById(rootView, id);
      if (ivGame == null) {
        break missingId;
      }
      id = R.id.pk_svga;
      SVGAImageView pkSvga = ViewBindings.findChildViewById(rootView, id);
      if (pkSvga == null) {
        break missingId;
      }
      id = R.id.anim_player_view;
      ChatRoomAnimPlayerView animPlayerView = ViewBindings.findChildViewById(rootView, id);
      if (animPlayerView == null) {
        break missingId;
      }
      // Arguments must follow the constructor's parameter order; rootView is cast to
      // ConstraintLayout, so a root of another type fails here with ClassCastException even after
      // every lookup has succeeded.
      return new ChatRoomBinding((ConstraintLayout) rootView, ivBg, itemRoomInfo, ivCover, tvRoomName, tvRoomId, ivFollow, ivSetting, ivOnlineUserList, ivExit, ivIntroduce, chatRoomRankView, pkCountDownTimerContainer, tvPkCountDownTimer, micView, chatMsgRecyclerView, btnNewMessageTip, chatRoomGiftEffects, bottomView, inputView, ivGame, pkSvga, animPlayerView);
    }
    // getResourceName turns the int ID into its full package:type/entry name, so a missing iv_exit
    // is reported by name rather than by a bare number; the call can itself throw
    // Resources.NotFoundException for an ID that is not in the resources.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partial binding; only the
    // first missing view in lookup order is reported, even if several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
