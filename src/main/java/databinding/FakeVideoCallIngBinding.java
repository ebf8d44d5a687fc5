/*
 * View binding for the fake_video_call_ing layout. inflate creates the page, and bind finds its
 * sixteen required views by id. bind passes them as one array to the constructor, which casts each
 * view to its field's type. A missing view stops binding with an exception that names it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.media3.ui.PlayerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.opensource.svgaplayer.SVGAImageView;

import app.cylatix.sugar.R;

/** Binds the free call's page (layout fake_video_call_ing): the caller's video and the call's buttons. */
public final class FakeVideoCallIngBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final SVGAImageView svgaGift;
  @NonNull
  public final ImageView ivRegion;
  @NonNull
  public final TextView tvNickname;
  @NonNull
  public final ImageView ivAvatar;
  @NonNull
  public final TextureView tvPlayView;
  @NonNull
  public final View loading;
  @NonNull
  public final PlayerView playerView;
  @NonNull
  public final View btnStop;
  @NonNull
  public final View btnGift;
  @NonNull
  public final View btnCoin;
  @NonNull
  public final View btnMic;
  @NonNull
  public final View btnCamera;
  @NonNull
  public final View btnCameraSwitch;
  @NonNull
  public final View btnChat;
  @NonNull
  public final TextView tvDuration;
  @NonNull
  public final ViewGroup vfConversationGift;

  /**
   * v must follow the order of the ids in bind, since each index maps to one field; for example,
   * v[7] is btn_stop. Each cast assumes the view at that index has the field's type.
   */
  private FakeVideoCallIngBinding(@NonNull FrameLayout rootView, @NonNull View[] v) {
    this.rootView = rootView;
    this.svgaGift = (SVGAImageView) v[0];
    this.ivRegion = (ImageView) v[1];
    this.tvNickname = (TextView) v[2];
    this.ivAvatar = (ImageView) v[3];
    this.tvPlayView = (TextureView) v[4];
    this.loading = v[5];
    this.playerView = (PlayerView) v[6];
    this.btnStop = v[7];
    this.btnGift = v[8];
    this.btnCoin = v[9];
    this.btnMic = v[10];
    this.btnCamera = v[11];
    this.btnCameraSwitch = v[12];
    this.btnChat = v[13];
    this.tvDuration = (TextView) v[14];
    this.vfConversationGift = (ViewGroup) v[15];
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FakeVideoCallIngBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FakeVideoCallIngBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The page is inflated unattached and added to parent only when asked, and in that case parent
    // must be non-null.
    View root = inflater.inflate(R.layout.fake_video_call_ing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FakeVideoCallIngBinding bind(@NonNull View rootView) {
    // The order of this array sets the index each view gets in the constructor. Adding or moving
    // an id needs the same change there.
    int[] ids = {R.id.svgaGift, R.id.ivRegion, R.id.tvNickname, R.id.ivAvatar, R.id.tvPlayView, R.id.loading,
        R.id.playerView, R.id.btn_stop, R.id.btn_gift, R.id.btn_coin, R.id.btn_mic, R.id.btn_camera,
        R.id.btn_camera_switch, R.id.btnChat, R.id.tvDuration, R.id.vfConversationGift};
    View[] views = new View[ids.length];
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      // Binding stops at the first missing id, in array order, and names it. A view of the wrong
      // type fails only later, at the constructor's cast.
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    // The root itself is cast to FrameLayout, so the layout's root must be a FrameLayout.
    return new FakeVideoCallIngBinding((FrameLayout) rootView, views);
  }
}
