/*
 * Binds the music_request_permission layout, a LinearLayout whose one required child is the text
 * view under get_permission, exposed as tvGetPermission. inflate creates the layout and calls
 * bind. bind finds that single id and throws a NullPointerException with its resource name if it
 * is absent.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.cylatix.sugar.R;

/** Binding for the music permission page (music_request_permission): the get-permission button. */
public final class MusicRequestPermissionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tvGetPermission;

  private MusicRequestPermissionBinding(@NonNull LinearLayout rootView, @NonNull TextView tvGetPermission) {
    this.rootView = rootView;
    this.tvGetPermission = tvGetPermission;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MusicRequestPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MusicRequestPermissionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and only added through addView when asked, so bind always
    // receives the inflated LinearLayout and not the parent.
    View root = inflater.inflate(R.layout.music_request_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MusicRequestPermissionBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block follows the same pattern as the multi-view bindings although only one
    // lookup can fail; on failure id still holds get_permission.
    missingId: {
      id = R.id.get_permission;
      TextView tvGetPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvGetPermission == null) {
        break missingId;
      }
      return new MusicRequestPermissionBinding((LinearLayout) rootView, tvGetPermission);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
