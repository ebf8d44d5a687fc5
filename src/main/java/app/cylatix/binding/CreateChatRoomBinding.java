/*
 * Binds the create_chat_room layout by resolving every view in the constructor through the find
 * helper, which throws as soon as one id is absent. inflate builds the tree without attaching it
 * and passes the root to bind, which casts it to FrameLayout and calls the constructor. The title
 * bar view is handed to TitleBarBinding2.bind; the other fields hold the found views directly.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

/** Binds layout create_chat_room: the create-room form, with its title bar in TitleBarBinding2. */
public final class CreateChatRoomBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final TitleBarBinding2 viewTitleBar;
  @NonNull
  public final View itemCover, itemName, itemIntroduce, itemType, itemMicPermission, itemBg, btnConfirm;
  @NonNull
  public final ImageView ivCover, ivBg;
  @NonNull
  public final TextView tvName, tvIntroduce, tvType, tvMicPermission;
  @NonNull
  public final RecyclerView micRecyclerView;

  /**
   * Lookups run in this order, so the first absent id in it is the one named in the exception; no
   * binding is returned from a partial bind because the constructor throws.
   */
  private CreateChatRoomBinding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
    viewTitleBar = TitleBarBinding2.bind(find(rootView, R.id.view_title_bar));
    itemCover = find(rootView, R.id.item_cover);
    ivCover = find(rootView, R.id.iv_cover);
    itemName = find(rootView, R.id.item_name);
    tvName = find(rootView, R.id.tv_name);
    itemIntroduce = find(rootView, R.id.item_introduce);
    tvIntroduce = find(rootView, R.id.tv_introduce);
    itemType = find(rootView, R.id.item_type);
    tvType = find(rootView, R.id.tv_type);
    micRecyclerView = find(rootView, R.id.mic_recycler_view);
    itemMicPermission = find(rootView, R.id.item_mic_permission);
    tvMicPermission = find(rootView, R.id.tv_mic_permission);
    itemBg = find(rootView, R.id.item_bg);
    ivBg = find(rootView, R.id.iv_bg);
    btnConfirm = find(rootView, R.id.btn_confirm);
  }

  /**
   * Generic over the target type: the cast to the field's type happens at the assignment in the
   * caller, so a view of the wrong class surfaces there as ClassCastException. It is
   * package-private and static, so other classes in this package can call it.
   */
  static <T extends View> T find(View rootView, int id) {
    T view = ViewBindings.findChildViewById(rootView, id);
    if (view == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return view;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CreateChatRoomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CreateChatRoomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent only supplies layout params; with attachToParent true it must be non-null for
    // addView.
    View root = inflater.inflate(R.layout.create_chat_room, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CreateChatRoomBinding bind(@NonNull View rootView) {
    return new CreateChatRoomBinding((FrameLayout) rootView);
  }
}
