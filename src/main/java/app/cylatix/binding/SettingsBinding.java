/*
 * Binds R.layout.a1_, whose root is a LinearLayout rather than a ConstraintLayout, to thirteen
 * TextView fields: a logout label, ten item rows, and the tvCacheSize and tvVersion labels.
 * inflate passes the root to bind, which checks each child in a fixed order and constructs the
 * binding only when all thirteen are found. A missing child ends the search at once and raises
 * NullPointerException with its resource name, so later ids are never looked up.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class SettingsBinding implements ViewBinding {
  /**
   * Typed as LinearLayout, so getRoot returns that type and bind must cast the root to it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnLogout;

  @NonNull
  public final TextView itemAccount;

  @NonNull
  public final TextView itemAgreement;

  @NonNull
  public final TextView itemAnchorCertification;

  @NonNull
  public final TextView itemCache;

  @NonNull
  public final TextView itemContactUs;

  @NonNull
  public final TextView itemLanguage;

  @NonNull
  public final TextView itemNotifications;

  @NonNull
  public final TextView itemPrivacy;

  @NonNull
  public final TextView itemPrivacyPolicy;

  @NonNull
  public final TextView itemVersion;

  @NonNull
  public final TextView tvCacheSize;

  @NonNull
  public final TextView tvVersion;

  /**
   * Argument order must match the call in bind. All thirteen view parameters share the TextView
   * type, so swapping two would compile yet bind views to the wrong fields.
   */
  private SettingsBinding(@NonNull LinearLayout rootView, @NonNull TextView btnLogout,
      @NonNull TextView itemAccount, @NonNull TextView itemAgreement,
      @NonNull TextView itemAnchorCertification, @NonNull TextView itemCache,
      @NonNull TextView itemContactUs, @NonNull TextView itemLanguage,
      @NonNull TextView itemNotifications, @NonNull TextView itemPrivacy,
      @NonNull TextView itemPrivacyPolicy, @NonNull TextView itemVersion,
      @NonNull TextView tvCacheSize, @NonNull TextView tvVersion) {
    this.rootView = rootView;
    this.btnLogout = btnLogout;
    this.itemAccount = itemAccount;
    this.itemAgreement = itemAgreement;
    this.itemAnchorCertification = itemAnchorCertification;
    this.itemCache = itemCache;
    this.itemContactUs = itemContactUs;
    this.itemLanguage = itemLanguage;
    this.itemNotifications = itemNotifications;
    this.itemPrivacy = itemPrivacy;
    this.itemPrivacyPolicy = itemPrivacyPolicy;
    this.itemVersion = itemVersion;
    this.tvCacheSize = tvCacheSize;
    this.tvVersion = tvVersion;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the exact view that bind received, which is the one to place in a window or
    // container.
    return rootView;
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SettingsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflation never attaches directly. A non-null parent only contributes layout params, and the
    // manual addView below needs parent to be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.a1_, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each step sets id first, then looks the view up, then breaks on null. For example, if
      // itemLanguage (R.id.rm) is missing, id still holds R.id.rm when the block exits, and rn
      // through ayy are never checked.
      id = R.id.gd;
      TextView btnLogout = ViewBindings.findChildViewById(rootView, id);
      if (btnLogout == null) {
        break missingId;
      }

      id = R.id.re;
      TextView itemAccount = ViewBindings.findChildViewById(rootView, id);
      if (itemAccount == null) {
        break missingId;
      }

      id = R.id.rf;
      TextView itemAgreement = ViewBindings.findChildViewById(rootView, id);
      if (itemAgreement == null) {
        break missingId;
      }

      id = R.id.r2;
      TextView itemAnchorCertification = ViewBindings.findChildViewById(rootView, id);
      if (itemAnchorCertification == null) {
        break missingId;
      }

      id = R.id.ri;
      TextView itemCache = ViewBindings.findChildViewById(rootView, id);
      if (itemCache == null) {
        break missingId;
      }

      id = R.id.rj;
      TextView itemContactUs = ViewBindings.findChildViewById(rootView, id);
      if (itemContactUs == null) {
        break missingId;
      }

      id = R.id.rm;
      TextView itemLanguage = ViewBindings.findChildViewById(rootView, id);
      if (itemLanguage == null) {
        break missingId;
      }

      id = R.id.rn;
      TextView itemNotifications = ViewBindings.findChildViewById(rootView, id);
      if (itemNotifications == null) {
        break missingId;
      }

      id = R.id.rp;
      TextView itemPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacy == null) {
        break missingId;
      }

      id = R.id.rq;
      TextView itemPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (itemPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.ru;
      TextView itemVersion = ViewBindings.findChildViewById(rootView, id);
      if (itemVersion == null) {
        break missingId;
      }

      id = R.id.ak7;
      TextView tvCacheSize = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheSize == null) {
        break missingId;
      }

      id = R.id.ayy;
      TextView tvVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvVersion == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups succeed. The LinearLayout cast throws
      // ClassCastException if the layout's root is some other ViewGroup.
      return new SettingsBinding((LinearLayout) rootView, btnLogout, itemAccount, itemAgreement,
          itemAnchorCertification, itemCache, itemContactUs, itemLanguage, itemNotifications,
          itemPrivacy, itemPrivacyPolicy, itemVersion, tvCacheSize, tvVersion);
    }
    // getResourceName turns the integer id into its package:type/name form for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
