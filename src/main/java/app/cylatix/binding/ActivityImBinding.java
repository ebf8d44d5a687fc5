/*
 * Gives typed references to the views of the im_activity layout, whose root is a LinearLayout,
 * plus a nested GiftPanelBinding2 for the gift panel. inflate creates the tree, attaches it if
 * asked and calls bind. bind fills an array with twenty views looked up from an id table, then
 * binds the gift view, then calls the private constructor. The constructor casts each array slot
 * to its field's type, so the position of an id in the table and the index the constructor reads
 * must match.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.cylatix.sugar.R;
import com.opensource.svgaplayer.SVGAImageView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.syveza.app.im.widget.RecordButton;

/** The one-to-one chat: title bar (with the call animation and the details entry), messages, input bar, gift panel. */
public final class ActivityImBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  /**
   * Wraps the view with id llGiftLayout through GiftPanelBinding2.bind instead of holding a plain
   * view reference.
   */
  @NonNull
  public final GiftPanelBinding2 llGiftLayout;
  @NonNull
  public final SVGAImageView svgaIM;
  @NonNull
  public final EditText editIMSend;
  /**
   * Several fields are plain View, so their ids only need to resolve to some view; no narrower
   * type is checked.
   */
  @NonNull
  public final View rlIMBottomLayout;
  @NonNull
  public final View llIMSend;
  @NonNull
  public final View btnImVoiceSwitch;
  @NonNull
  public final RecordButton rbtnImVoice;
  @NonNull
  public final RecyclerView rvIM;
  @NonNull
  public final SmartRefreshLayout srlIM;
  @NonNull
  public final View flTitleBack;
  @NonNull
  public final View btnPicture;
  @NonNull
  public final View btnAlbum;
  @NonNull
  public final View iBtnSendMessage;
  @NonNull
  public final TextView tvTitle;
  @NonNull
  public final TextView tvCallStatus;
  @NonNull
  public final View llPersonOnLineStatus;
  @NonNull
  public final ImageView ivAvatar;
  @NonNull
  public final View vImRecordBg;
  @NonNull
  public final SVGAImageView svga;
  @NonNull
  public final View flMore;
  @NonNull
  public final View btnIMGift;

  /**
   * Only bind calls this. views must hold at least twenty entries in the table's order, and a
   * wrong order shows up as a ClassCastException on one of the casts below.
   */
  private ActivityImBinding(@NonNull LinearLayout rootView, @NonNull GiftPanelBinding2 llGiftLayout, Object[] views) {
    this.rootView = rootView;
    this.llGiftLayout = llGiftLayout;
    this.svgaIM = (SVGAImageView) views[0];
    this.editIMSend = (EditText) views[1];
    this.rlIMBottomLayout = (View) views[2];
    this.llIMSend = (View) views[3];
    this.btnImVoiceSwitch = (View) views[4];
    // Example: slot 5 comes from R.id.rbtnImVoice, the sixth table entry, and is cast to
    // RecordButton.
    this.rbtnImVoice = (RecordButton) views[5];
    this.rvIM = (RecyclerView) views[6];
    this.srlIM = (SmartRefreshLayout) views[7];
    this.flTitleBack = (View) views[8];
    this.btnPicture = (View) views[9];
    this.btnAlbum = (View) views[10];
    this.iBtnSendMessage = (View) views[11];
    this.tvTitle = (TextView) views[12];
    this.tvCallStatus = (TextView) views[13];
    this.llPersonOnLineStatus = (View) views[14];
    this.ivAvatar = (ImageView) views[15];
    this.vImRecordBg = (View) views[16];
    this.svga = (SVGAImageView) views[17];
    this.flMore = (View) views[18];
    this.btnIMGift = (View) views[19];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The layout inflated is im_activity, not activity_im.
    View root = inflater.inflate(R.layout.im_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /** Looks up each view by its id, in field order; a missing one is named in the exception. */
  @NonNull
  public static ActivityImBinding bind(@NonNull View rootView) {
    // The entries oj, fm, dx, pu, a9j and og feed flTitleBack, btnPicture, btnAlbum,
    // iBtnSendMessage, svga and flMore by position.
    int[] ids = {R.id.svgaIM, R.id.editIMSend, R.id.rlIMBottomLayout, R.id.llIMSend, R.id.btnImVoiceSwitch, R.id.rbtnImVoice, R.id.rvIM, R.id.srlIM, R.id.oj, R.id.fm, R.id.dx, R.id.pu, R.id.tvTitle, R.id.tvCallStatus, R.id.llPersonOnLineStatus, R.id.ivAvatar, R.id.vImRecordBg, R.id.a9j, R.id.og, R.id.btnIMGift};
    Object[] views = new Object[ids.length];
    for (int k = 0; k < ids.length; k++) {
      views[k] = ViewBindings.findChildViewById(rootView, ids[k]);
      // Throws on the first missing id, so later ids in the table go unchecked.
      if (views[k] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[k])));
      }
    }
    // Checked after the table, so a missing table view is reported before a missing gift panel.
    View gift = ViewBindings.findChildViewById(rootView, R.id.llGiftLayout);
    if (gift == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(R.id.llGiftLayout)));
    }
    // The root cast needs a LinearLayout, and the gift view is handed to GiftPanelBinding2.bind
    // before construction.
    return new ActivityImBinding((LinearLayout) rootView, GiftPanelBinding2.bind(gift), views);
  }
}
