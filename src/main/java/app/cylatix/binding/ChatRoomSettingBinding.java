/*
 * Gives typed access to the views of the chat_room_setting layout, which is rooted in a
 * FrameLayout. Callers get an instance from inflate, which inflates and optionally attaches the
 * root, or from bind on an existing root. bind looks up eighteen views in a fixed order. The title
 * bar is an included layout, so its root view is wrapped by TitleBarBinding2.bind rather than
 * stored directly. A missing view stops binding with a NullPointerException naming the ID of the
 * first one not found.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.cylatix.sugar.R;

/** Binding for the room settings page (chat_room_setting). */
public final class ChatRoomSettingBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * viewTitleBar holds a TitleBarBinding2 built from the view at R.id.view_title_bar, not that
   * view itself.
   */
  @NonNull
  public final TitleBarBinding2 viewTitleBar;

  @NonNull
  public final LinearLayout itemCover;

  @NonNull
  public final ImageView ivCover;

  @NonNull
  public final LinearLayout itemName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final LinearLayout itemId;

  @NonNull
  public final TextView tvRoomId;

  @NonNull
  public final LinearLayout itemIntroduce;

  @NonNull
  public final TextView tvIntroduce;

  @NonNull
  public final LinearLayout itemType;

  @NonNull
  public final TextView tvType;

  @NonNull
  public final LinearLayout itemMicPermission;

  @NonNull
  public final TextView tvMicPermission;

  /**
   * micRecyclerView is a plain androidx RecyclerView, returned without an adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView micRecyclerView;

  @NonNull
  public final LinearLayout itemBg;

  @NonNull
  public final ImageView ivBg;

  /**
   * itemBlackList is a TextView, unlike the other item rows, which are LinearLayouts.
   */
  @NonNull
  public final TextView itemBlackList;

  /**
   * containerFm is a separate FrameLayout child found below the FrameLayout root, since lookups
   * search under rootView and never match the root itself.
   */
  @NonNull
  public final FrameLayout containerFm;

  private ChatRoomSettingBinding(@NonNull FrameLayout rootView, @NonNull TitleBarBinding2 viewTitleBar, @NonNull LinearLayout itemCover, @NonNull ImageView ivCover, @NonNull LinearLayout itemName, @NonNull TextView tvName, @NonNull LinearLayout itemId, @NonNull TextView tvRoomId, @NonNull LinearLayout itemIntroduce, @NonNull TextView tvIntroduce, @NonNull LinearLayout itemType, @NonNull TextView tvType, @NonNull LinearLayout itemMicPermission, @NonNull TextView tvMicPermission, @NonNull RecyclerView micRecyclerView, @NonNull LinearLayout itemBg, @NonNull ImageView ivBg, @NonNull TextView itemBlackList, @NonNull FrameLayout containerFm) {
    this.rootView = rootView;
    this.viewTitleBar = viewTitleBar;
    this.itemCover = itemCover;
    this.ivCover = ivCover;
    this.itemName = itemName;
    this.tvName = tvName;
    this.itemId = itemId;
    this.tvRoomId = tvRoomId;
    this.itemIntroduce = itemIntroduce;
    this.tvIntroduce = tvIntroduce;
    this.itemType = itemType;
    this.tvType = tvType;
    this.itemMicPermission = itemMicPermission;
    this.tvMicPermission = tvMicPermission;
    this.micRecyclerView = micRecyclerView;
    this.itemBg = itemBg;
    this.ivBg = ivBg;
    this.itemBlackList = itemBlackList;
    this.containerFm = containerFm;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomSettingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives parent only for layout params; the single addView below does the
    // attaching.
    View root = inflater.inflate(R.layout.chat_room_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomSettingBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_title_bar;
      // The included title bar is first fetched as a plain View, so a missing include is reported
      // here under its own ID.
      View viewTitleBarView = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBarView == null) {
        break missingId;
      }
      // TitleBarBinding2.bind runs before the remaining lookups, so anything it throws escapes
      // this method unchanged and no later view is checked; its result is kept only if every other
      // lookup also succeeds.
      TitleBarBinding2 viewTitleBar = TitleBarBinding2.bind(viewTitleBarView);
      id = R.id.item_cover;
      LinearLayout itemCover = ViewBindings.findChildViewById(rootView, id);
      if (itemCover == null) {
        break missingId;
      }
      id = R.id.iv_cover;
      ImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }
      id = R.id.item_name;
      LinearLayout itemName = ViewBindings.findChildViewById(rootView, id);
      if (itemName == null) {
        break missingId;
      }
      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.item_id;
      LinearLayout itemId = ViewBindings.findChildViewById(rootView, id);
      if (itemId == null) {
        break missingId;
      }
      // tv_room_id, like iv_cover and iv_bg, is also looked up by the chat_room binding; searching
      // from this rootView keeps each binding to its own layout's views.
      id = R.id.tv_room_id;
      TextView tvRoomId = ViewBindings.findChildViewById(rootView, id);
      if (tvRoomId == null) {
        break missingId;
      }
      id = R.id.item_introduce;
      LinearLayout itemIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (itemIntroduce == null) {
        break missingId;
      }
      id = R.id.tv_introduce;
      TextView tvIntroduce = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduce == null) {
        break missingId;
      }
      id = R.id.item_type;
      LinearLayout itemType = ViewBindings.findChildViewById(rootView, id);
      if (itemType == null) {
        break missingId;
      }
      id = R.id.tv_type;
      TextView tvType = ViewBindings.findChildViewById(rootView, id);
      if (tvType == null) {
        break missingId;
      }
      id = R.id.item_mic_permission;
      LinearLayout itemMicPermission = ViewBindings.findChildViewById(rootView, id);
      if (itemMicPermission == null) {
        break missingId;
      }
      id = R.id.tv_mic_permission;
      TextView tvMicPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvMicPermission == null) {
        break missingId;
      }
      id = R.id.mic_recycler_view;
      RecyclerView micRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (micRecyclerView == null) {
        break missingId;
      }
      id = R.id.item_bg;
      LinearLayout itemBg = ViewBindings.findChildViewById(rootView, id);
      if (itemBg == null) {
        break missingId;
      }
      id = R.id.iv_bg;
      ImageView ivBg = ViewBindings.findChildViewById(rootView, id);
      if (ivBg == null) {
        break missingId;
      }
      id = R.id.item_black_list;
      TextView itemBlackList = ViewBindings.findChildViewById(rootView, id);
      if (itemBlackList == null) {
        break missingId;
      }
      // containerFm is the last lookup, so its ID is reported only when every earlier view was
      // found.
      id = R.id.container_fm;
      FrameLayout containerFm = ViewBindings.findChildViewById(rootView, id);
      if (containerFm == null) {
        break missingId;
      }
      // Arguments must follow the constructor's nineteen parameters; the root is cast to
      // FrameLayout, matching getRoot.
      return new ChatRoomSettingBinding((FrameLayout) rootView, viewTitleBar, itemCover, ivCover, itemName, tvName, itemId, tvRoomId, itemIntroduce, tvIntroduce, itemType, tvType, itemMicPermission, tvMicPermission, micRecyclerView, itemBg, ivBg, itemBlackList, containerFm);
    }
    // On failure, id still holds the ID of the lookup that broke out, and getResourceName renders
    // it as a readable resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
