/*
 * Binds the dialog_recharge_sign_in layout to thirteen required child views under a FrameLayout
 * root. bind looks them up one by one, in constructor-parameter order, inside a labeled block. The
 * first miss breaks out with its id, and the code after the block turns that id into a resource
 * name for the NullPointerException. The three style containers and their button, image and text
 * views are bound together, so the layout must contain every one of them for bind to succeed.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

/** Binds the recharge check-in dialog (layout dialog_recharge_sign_in): three styles, one shown at a time. */
public final class DialogRechargeSignInBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the layout root to FrameLayout, so a different root type fails
   * with ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;
  @NonNull
  public final TextView btnOk2;
  @NonNull
  public final TextView btnOk3;
  @NonNull
  public final TextView btnOpen;
  @NonNull
  public final ImageView image1;
  @NonNull
  public final ImageView ivTomorrowType;
  /**
   * style1, style2 and style3 are typed as plain View, so a view of any class with these ids is
   * accepted; the other fields must be TextView or ImageView as declared.
   */
  @NonNull
  public final View style1;
  @NonNull
  public final View style2;
  @NonNull
  public final View style3;
  @NonNull
  public final TextView tvCoin1;
  @NonNull
  public final TextView tvStyle2Desc;
  @NonNull
  public final TextView tvStyle3Desc;
  @NonNull
  public final TextView tvTodayCoin;
  @NonNull
  public final TextView tvTomorrowCoin;

  /**
   * Called only from bind, which has already checked every argument for null; it stores the views
   * without further checks.
   */
  private DialogRechargeSignInBinding(@NonNull FrameLayout rootView, @NonNull TextView btnOk2,
      @NonNull TextView btnOk3, @NonNull TextView btnOpen, @NonNull ImageView image1,
      @NonNull ImageView ivTomorrowType, @NonNull View style1, @NonNull View style2,
      @NonNull View style3, @NonNull TextView tvCoin1, @NonNull TextView tvStyle2Desc,
      @NonNull TextView tvStyle3Desc, @NonNull TextView tvTodayCoin,
      @NonNull TextView tvTomorrowCoin) {
    this.rootView = rootView;
    this.btnOk2 = btnOk2;
    this.btnOk3 = btnOk3;
    this.btnOpen = btnOpen;
    this.image1 = image1;
    this.ivTomorrowType = ivTomorrowType;
    this.style1 = style1;
    this.style2 = style2;
    this.style3 = style3;
    this.tvCoin1 = tvCoin1;
    this.tvStyle2Desc = tvStyle2Desc;
    this.tvStyle3Desc = tvStyle3Desc;
    this.tvTodayCoin = tvTodayCoin;
    this.tvTomorrowCoin = tvTomorrowCoin;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRechargeSignInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRechargeSignInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false, parent may be null, and the root is returned detached for the
    // caller to add.
    View root = inflater.inflate(R.layout.dialog_recharge_sign_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRechargeSignInBinding bind(@NonNull View rootView) {
    // Set before each lookup; at the break it still holds the id that failed, so the exception
    // names the right view.
    int id;
    missingId: {
      // Order here decides which missing view is reported first: with both btn_ok3 and tv_coin1
      // absent, the message names btn_ok3 because it is tried earlier.
      id = R.id.btn_ok2;
      TextView btnOk2 = ViewBindings.findChildViewById(rootView, id);
      if (btnOk2 == null) {
        break missingId;
      }
      id = R.id.btn_ok3;
      TextView btnOk3 = ViewBindings.findChildViewById(rootView, id);
      if (btnOk3 == null) {
        break missingId;
      }
      id = R.id.btn_open;
      TextView btnOpen = ViewBindings.findChildViewById(rootView, id);
      if (btnOpen == null) {
        break missingId;
      }
      id = R.id.image1;
      ImageView image1 = ViewBindings.findChildViewById(rootView, id);
      if (image1 == null) {
        break missingId;
      }
      id = R.id.iv_tomorrow_type;
      ImageView ivTomorrowType = ViewBindings.findChildViewById(rootView, id);
      if (ivTomorrowType == null) {
        break missingId;
      }
      id = R.id.style1;
      View style1 = ViewBindings.findChildViewById(rootView, id);
      if (style1 == null) {
        break missingId;
      }
      id = R.id.style2;
      View style2 = ViewBindings.findChildViewById(rootView, id);
      if (style2 == null) {
        break missingId;
      }
      id = R.id.style3;
      View style3 = ViewBindings.findChildViewById(rootView, id);
      if (style3 == null) {
        break missingId;
      }
      id = R.id.tv_coin1;
      TextView tvCoin1 = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin1 == null) {
        break missingId;
      }
      id = R.id.tv_style2_desc;
      TextView tvStyle2Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle2Desc == null) {
        break missingId;
      }
      id = R.id.tv_style3_desc;
      TextView tvStyle3Desc = ViewBindings.findChildViewById(rootView, id);
      if (tvStyle3Desc == null) {
        break missingId;
      }
      id = R.id.tv_today_coin;
      TextView tvTodayCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTodayCoin == null) {
        break missingId;
      }
      id = R.id.tv_tomorrow_coin;
      TextView tvTomorrowCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvTomorrowCoin == null) {
        break missingId;
      }
      // Argument order matches the constructor's parameter order; swapping two views of the same
      // type would still compile but bind them to the wrong fields.
      return new DialogRechargeSignInBinding((FrameLayout) rootView, btnOk2, btnOk3, btnOpen,
          image1, ivTomorrowType, style1, style2, style3, tvCoin1, tvStyle2Desc, tvStyle3Desc,
          tvTodayCoin, tvTomorrowCoin);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
