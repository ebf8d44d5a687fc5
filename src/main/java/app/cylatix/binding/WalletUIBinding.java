/*
 * Gives typed access to the ten views of the wallet_ui layout under a ConstraintLayout root. The
 * inflate overloads inflate the layout and pass it to bind, which looks every child up by id in
 * the order the fields are declared and builds the binding only when all ten are found; otherwise
 * it throws with the resource name of the first missing one. Several fields are plain View, so
 * callers get only View methods on them without casting.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.Banner;

import app.cylatix.sugar.R;

/** Binds the wallet page (layout wallet_ui): balances, the recharge list and the VIP banner. */
public final class WalletUIBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;
  /**
   * Found under wallet_banner, so the field name and the layout id differ.
   */
  @NonNull
  public final Banner banner;
  /**
   * Typed as View: bind checks only that a view with this id exists, not what kind it is.
   */
  @NonNull
  public final View clCoinSeller;
  @NonNull
  public final View flWalletRecord;
  @NonNull
  public final View ivBack;
  @NonNull
  public final View monthSignIn;
  @NonNull
  public final RecyclerView rvWalletRecharge;
  @NonNull
  public final View tvLabel2;
  @NonNull
  public final TextView tvWalletGold;
  @NonNull
  public final TextView tvWalletSoundWave;
  @NonNull
  public final View viewTitleBar;

  private WalletUIBinding(@NonNull ConstraintLayout rootView, @NonNull Banner banner,
      @NonNull View clCoinSeller, @NonNull View flWalletRecord, @NonNull View ivBack,
      @NonNull View monthSignIn, @NonNull RecyclerView rvWalletRecharge, @NonNull View tvLabel2,
      @NonNull TextView tvWalletGold, @NonNull TextView tvWalletSoundWave,
      @NonNull View viewTitleBar) {
    this.rootView = rootView;
    this.banner = banner;
    this.clCoinSeller = clCoinSeller;
    this.flWalletRecord = flWalletRecord;
    this.ivBack = ivBack;
    this.monthSignIn = monthSignIn;
    this.rvWalletRecharge = rvWalletRecharge;
    this.tvLabel2 = tvLabel2;
    this.tvWalletGold = tvWalletGold;
    this.tvWalletSoundWave = tvWalletSoundWave;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WalletUIBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WalletUIBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The attach flag is never passed to the inflater; the root is added by hand below, which
    // needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.wallet_ui, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WalletUIBinding bind(@NonNull View rootView) {
    // Tracks the lookup in progress so a break out of the labelled block reaches the throw with
    // the failing id; if both month_sign_in and tv_wallet_gold are absent, the message names
    // month_sign_in because it is tried first.
    int id;
    missingId: {
      id = R.id.wallet_banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }
      id = R.id.cl_coin_seller;
      View clCoinSeller = ViewBindings.findChildViewById(rootView, id);
      if (clCoinSeller == null) {
        break missingId;
      }
      id = R.id.fl_wallet_record;
      View flWalletRecord = ViewBindings.findChildViewById(rootView, id);
      if (flWalletRecord == null) {
        break missingId;
      }
      id = R.id.iv_back;
      View ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }
      id = R.id.month_sign_in;
      View monthSignIn = ViewBindings.findChildViewById(rootView, id);
      if (monthSignIn == null) {
        break missingId;
      }
      id = R.id.rv_wallet_recharge;
      RecyclerView rvWalletRecharge = ViewBindings.findChildViewById(rootView, id);
      if (rvWalletRecharge == null) {
        break missingId;
      }
      id = R.id.tv_label2;
      View tvLabel2 = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel2 == null) {
        break missingId;
      }
      id = R.id.tv_wallet_gold;
      TextView tvWalletGold = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletGold == null) {
        break missingId;
      }
      id = R.id.tv_wallet_sound_wave;
      TextView tvWalletSoundWave = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletSoundWave == null) {
        break missingId;
      }
      id = R.id.view_title_bar;
      View viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }
      // Reached only after all ten lookups succeed; the cast needs the inflated root to be a
      // ConstraintLayout.
      return new WalletUIBinding((ConstraintLayout) rootView, banner, clCoinSeller, flWalletRecord,
          ivBack, monthSignIn, rvWalletRecharge, tvLabel2, tvWalletGold, tvWalletSoundWave,
          viewTitleBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
