/*
 * Binds the personal_info layout, a FrameLayout holding seventeen required children: image views,
 * text views, three RecyclerViews, a Banner, an SVGAImageView, a media3 PlayerView and two plain
 * views. bind walks the ids in one fixed order and builds the binding only when every lookup
 * succeeds, so each public field is non-null for the life of the object. Inflation goes through
 * the same bind path as binding an existing view. The first absent id ends the walk with a
 * NullPointerException carrying its resource name, and the views after it in the order are never
 * checked.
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
import androidx.media3.ui.PlayerView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.cylatix.sugar.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.youth.banner.Banner;

/** Binding for a user's profile (personal_info). */
public final class PersonalInfoBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView flTitleBack;

  @NonNull
  public final Banner banner;

  @NonNull
  public final RecyclerView rvMedia;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvInfo;

  @NonNull
  public final RecyclerView rvGift;

  @NonNull
  public final RecyclerView rvPrivatePicture;

  @NonNull
  public final TextView btnFollow;

  @NonNull
  public final TextView btnChat;

  @NonNull
  public final TextView btnBlock;

  /**
   * Held as a plain View, so whatever widget the layout puts under video_call, only View members
   * are reachable without a cast.
   */
  @NonNull
  public final View videoCall;

  @NonNull
  public final SVGAImageView videoCallSvga;

  @NonNull
  public final ImageView videoCover;

  @NonNull
  public final View loadview;

  @NonNull
  public final PlayerView playerView;

  /**
   * The parameter order matches the order of the lookups in bind and of the fields. With seventeen
   * views of several types, swapping two arguments of the same type, such as btnFollow and
   * btnChat, would compile and bind the wrong views.
   */
  private PersonalInfoBinding(@NonNull FrameLayout rootView, @NonNull ImageView flTitleBack, @NonNull Banner banner, @NonNull RecyclerView rvMedia, @NonNull ImageView ivAvatar, @NonNull TextView tvNickname, @NonNull TextView tvId, @NonNull TextView tvInfo, @NonNull RecyclerView rvGift, @NonNull RecyclerView rvPrivatePicture, @NonNull TextView btnFollow, @NonNull TextView btnChat, @NonNull TextView btnBlock, @NonNull View videoCall, @NonNull SVGAImageView videoCallSvga, @NonNull ImageView videoCover, @NonNull View loadview, @NonNull PlayerView playerView) {
    this.rootView = rootView;
    this.flTitleBack = flTitleBack;
    this.banner = banner;
    this.rvMedia = rvMedia;
    this.ivAvatar = ivAvatar;
    this.tvNickname = tvNickname;
    this.tvId = tvId;
    this.tvInfo = tvInfo;
    this.rvGift = rvGift;
    this.rvPrivatePicture = rvPrivatePicture;
    this.btnFollow = btnFollow;
    this.btnChat = btnChat;
    this.btnBlock = btnBlock;
    this.videoCall = videoCall;
    this.videoCallSvga = videoCallSvga;
    this.videoCover = videoCover;
    this.loadview = loadview;
    this.playerView = playerView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only supplies layout params here. attachToParent is honoured by the addView below, so
    // the method can return the inflated FrameLayout rather than parent.
    View root = inflater.inflate(R.layout.personal_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PersonalInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Here and at wc and ael the field name differs from the id name, so the layout has to be
      // searched by the id; for example, ivAvatar is found under R.id.wc.
      id = R.id.oj;
      ImageView flTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (flTitleBack == null) {
        break missingId;
      }
      id = R.id.banner;
      // findChildViewById returns a generic type inferred from the variable. A view under banner
      // that is not a Banner therefore fails with ClassCastException at this assignment.
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      id = R.id.rv_media;
      RecyclerView rvMedia = ViewBindings.findChildViewById(rootView, id);
      if (rvMedia == null) {
        break missingId;
      }
      id = R.id.wc;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }
      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }
      id = R.id.ael;
      TextView tvId = ViewBindings.findChildViewById(rootView, id);
      if (tvId == null) {
        break missingId;
      }
      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }
      id = R.id.rv_gift;
      RecyclerView rvGift = ViewBindings.findChildViewById(rootView, id);
      if (rvGift == null) {
        break missingId;
      }
      id = R.id.rv_private_picture;
      RecyclerView rvPrivatePicture = ViewBindings.findChildViewById(rootView, id);
      if (rvPrivatePicture == null) {
        break missingId;
      }
      id = R.id.btn_follow;
      TextView btnFollow = ViewBindings.findChildViewById(rootView, id);
      if (btnFollow == null) {
        break missingId;
      }
      id = R.id.btn_chat;
      TextView btnChat = ViewBindings.findChildViewById(rootView, id);
      if (btnChat == null) {
        break missingId;
      }
      id = R.id.btn_block;
      TextView btnBlock = ViewBindings.findChildViewById(rootView, id);
      if (btnBlock == null) {
        break missingId;
      }
      id = R.id.video_call;
      View videoCall = ViewBindings.findChildViewById(rootView, id);
      if (videoCall == null) {
        break missingId;
      }
      id = R.id.video_call_svga;
      SVGAImageView videoCallSvga = ViewBindings.findChildViewById(rootView, id);
      if (videoCallSvga == null) {
        break missingId;
      }
      id = R.id.video_cover;
      ImageView videoCover = ViewBindings.findChildViewById(rootView, id);
      if (videoCover == null) {
        break missingId;
      }
      id = R.id.loadview;
      View loadview = ViewBindings.findChildViewById(rootView, id);
      if (loadview == null) {
        break missingId;
      }
      id = R.id.player_view;
      PlayerView playerView = ViewBindings.findChildViewById(rootView, id);
      if (playerView == null) {
        break missingId;
      }
      // Only reached after all seventeen lookups succeed; a root that is not a FrameLayout still
      // fails the cast here.
      return new PersonalInfoBinding((FrameLayout) rootView, flTitleBack, banner, rvMedia, ivAvatar, tvNickname, tvId, tvInfo, rvGift, rvPrivatePicture, btnFollow, btnChat, btnBlock, videoCall, videoCallSvga, videoCover, loadview, playerView);
    }
    // The shared error path reads the id left by the last assignment, so the message names the
    // lookup that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
