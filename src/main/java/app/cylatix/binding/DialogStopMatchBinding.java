/*
 * Binds the dialog_stop_match layout, a LinearLayout root with one required TextView found under
 * match_stop and exposed as btnStop. inflate builds the tree and calls bind, which throws a
 * NullPointerException naming match_stop if the view is absent.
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

/** Holds the views of layout dialog_stop_match: the stop-matching sheet. */
public final class DialogStopMatchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnStop;

  private DialogStopMatchBinding(@NonNull LinearLayout rootView, @NonNull TextView btnStop) {
    this.rootView = rootView;
    this.btnStop = btnStop;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStopMatchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStopMatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent lends layout params; the root is attached by addView only when attachToParent is
    // true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.dialog_stop_match, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStopMatchBinding bind(@NonNull View rootView) {
    // A single lookup needs no labeled block; the field name differs from the id it is found
    // under.
    int id = R.id.match_stop;
    TextView btnStop = ViewBindings.findChildViewById(rootView, id);
    if (btnStop == null) {
      throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
    return new DialogStopMatchBinding((LinearLayout) rootView, btnStop);
  }
}
