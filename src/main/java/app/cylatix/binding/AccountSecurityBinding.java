/*
 * Holds typed references to the views of one inflated layout, so callers can reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate overloads or
 * pass an already inflated view to bind. Both paths end in bind, which looks up thirteen children
 * by id in a fixed order and fails on the first one that is absent. The constructor is private and
 * is called only from bind, so every instance has all of its fields set.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

import com.syveza.app.utils.StatusBarView;

public final class AccountSecurityBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnTitleBack;

  @NonNull
  public final ConstraintLayout content;

  @NonNull
  public final TextView itemDeleteAccount;

  @NonNull
  public final TextView itemGoogle;

  @NonNull
  public final TextView itemPhone;

  @NonNull
  public final TextView itemPwd;

  @NonNull
  public final StatusBarView statusView;

  @NonNull
  public final TextView title1;

  @NonNull
  public final TextView tvGoogle;

  @NonNull
  public final TextView tvPhone;

  @NonNull
  public final TextView tvPwd;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final ConstraintLayout viewTitleBar;

  private AccountSecurityBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnTitleBack,
      @NonNull ConstraintLayout content, @NonNull TextView itemDeleteAccount,
      @NonNull TextView itemGoogle, @NonNull TextView itemPhone, @NonNull TextView itemPwd,
      @NonNull StatusBarView statusView, @NonNull TextView title1, @NonNull TextView tvGoogle,
      @NonNull TextView tvPhone, @NonNull TextView tvPwd, @NonNull TextView tvTitle,
      @NonNull ConstraintLayout viewTitleBar) {
    this.rootView = rootView;
    this.btnTitleBack = btnTitleBack;
    this.content = content;
    this.itemDeleteAccount = itemDeleteAccount;
    this.itemGoogle = itemGoogle;
    this.itemPhone = itemPhone;
    this.itemPwd = itemPwd;
    this.statusView = statusView;
    this.title1 = title1;
    this.tvGoogle = tvGoogle;
    this.tvPhone = tvPhone;
    this.tvPwd = tvPwd;
    this.tvTitle = tvTitle;
    this.viewTitleBar = viewTitleBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to the three-argument overload with no parent and no attachment, so the root gets
    // no layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so that the inflater returns the layout root rather than the
    // parent, which bind needs. When a parent is given, the inflater still uses it to build the
    // root's layout params, and the root is attached below by addView.
    View root = inflater.inflate(R.layout.a0c, parent, false);
    // Passing true with a null parent throws NullPointerException at addView, so attachment
    // requires a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountSecurityBinding bind(@NonNull View rootView) {
    // Always holds the id of the most recent lookup, so after a failed lookup it identifies the
    // missing view for the message below.
    int id;
    // Each failed lookup breaks out of this labeled block, which skips the return and falls
    // through to the throw. Because findChildViewById is generic, a child that has the right id
    // but a different class fails with ClassCastException at the assignment instead.
    missingId: {
      id = R.id.gm;
      TextView btnTitleBack = ViewBindings.findChildViewById(rootView, id);
      if (btnTitleBack == null) {
        break missingId;
      }

      // This constant comes from the uCrop library's R class rather than the app's, so the child
      // must carry the id that this constant resolves to.
      id = com.yalantis.ucrop.R.id.content;
      ConstraintLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.rk;
      TextView itemDeleteAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemDeleteAccount == null) {
        break missingId;
      }

      id = R.id.rl;
      TextView itemGoogle = ViewBindings.findChildViewById(rootView, id);
      if (itemGoogle == null) {
        break missingId;
      }

      id = R.id.ro;
      TextView itemPhone = ViewBindings.findChildViewById(rootView, id);
      if (itemPhone == null) {
        break missingId;
      }

      id = R.id.rr;
      TextView itemPwd = ViewBindings.findChildViewById(rootView, id);
      if (itemPwd == null) {
        break missingId;
      }

      id = R.id.a94;
      StatusBarView statusView = ViewBindings.findChildViewById(rootView, id);
      if (statusView == null) {
        break missingId;
      }

      id = R.id.aam;
      TextView title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.ako;
      TextView tvGoogle = ViewBindings.findChildViewById(rootView, id);
      if (tvGoogle == null) {
        break missingId;
      }

      id = R.id.akx;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.al1;
      TextView tvPwd = ViewBindings.findChildViewById(rootView, id);
      if (tvPwd == null) {
        break missingId;
      }

      id = R.id.ayv;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.b0k;
      ConstraintLayout viewTitleBar = ViewBindings.findChildViewById(rootView, id);
      if (viewTitleBar == null) {
        break missingId;
      }

      // The root itself is not looked up by id but cast directly, so binding a root that is not a
      // ConstraintLayout throws ClassCastException.
      return new AccountSecurityBinding((ConstraintLayout) rootView, btnTitleBack, content,
          itemDeleteAccount, itemGoogle, itemPhone, itemPwd, statusView, title1, tvGoogle, tvPhone,
          tvPwd, tvTitle, viewTitleBar);
    }
    // Example: if the lookups for R.id.gm, content and R.id.rk succeed and the one for R.id.rl
    // fails, id still holds R.id.rl, and the exception message ends with that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
