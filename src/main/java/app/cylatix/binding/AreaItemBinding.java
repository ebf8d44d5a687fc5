/*
 * Gives typed access to the icon, text and indicator of an area_item row whose root is a
 * LinearLayout. inflate creates the row, attaches it only on request and calls bind. bind finds
 * the three children by their area_ ids in that order and throws a NullPointerException naming the
 * first one missing.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import app.cylatix.sugar.R;

/** Binding for a home area tab (area_item): icon, name, indicator. */
public final class AreaItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView text;

  /**
   * Held as a plain View, so a view of any type with id area_indicator satisfies the lookup.
   */
  @NonNull
  public final View indicator;

  private AreaItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView icon, @NonNull TextView text, @NonNull View indicator) {
    this.rootView = rootView;
    this.icon = icon;
    this.text = text;
    this.indicator = indicator;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AreaItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AreaItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.area_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AreaItemBinding bind(@NonNull View rootView) {
    int id;
    // Example: with area_icon present and area_text missing, id is area_text at the break and the
    // message names it; area_indicator is never looked up.
    missingId: {
      id = R.id.area_icon;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }
      id = R.id.area_text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      id = R.id.area_indicator;
      View indicator = ViewBindings.findChildViewById(rootView, id);
      if (indicator == null) {
        break missingId;
      }
      // The cast requires the row root to be a LinearLayout.
      return new AreaItemBinding((LinearLayout) rootView, icon, text, indicator);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
