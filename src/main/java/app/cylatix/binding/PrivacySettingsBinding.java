/*
 * Binds a layout whose ConstraintLayout root holds a custom SwitchButton and a TextView, and
 * exposes both as final fields. inflate(inflater) delegates with no parent, while the
 * three-argument inflate inflates and optionally attaches; both end in bind. bind looks up the
 * switch first and then the text view. If either is missing, bind throws a NullPointerException
 * naming that ID, so a constructed binding always has both views.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syveza.app.mvp.view.SwitchButton;

public final class PrivacySettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as the app's own SwitchButton class, so the view with this ID must be a SwitchButton or
   * a subclass, or the assignment in bind throws ClassCastException.
   */
  @NonNull
  public final SwitchButton sbShowSocialInfo;

  @NonNull
  public final TextView tvPrivacySetInfo;

  private PrivacySettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchButton sbShowSocialInfo, @NonNull TextView tvPrivacySetInfo) {
    this.rootView = rootView;
    this.sbShowSocialInfo = sbShowSocialInfo;
    this.tvPrivacySetInfo = tvPrivacySetInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PrivacySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PrivacySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.a15, parent, false);
    // addView runs after inflation, so the binding is built from the layout root even when
    // attaching; parent must be non-null in that case.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PrivacySettingsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The switch is checked first; if it is missing, the text view lookup never runs.
      id = R.id.a6q;
      SwitchButton sbShowSocialInfo = ViewBindings.findChildViewById(rootView, id);
      if (sbShowSocialInfo == null) {
        break missingId;
      }

      id = R.id.agm;
      TextView tvPrivacySetInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacySetInfo == null) {
        break missingId;
      }

      return new PrivacySettingsBinding((ConstraintLayout) rootView, sbShowSocialInfo,
          tvPrivacySetInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
