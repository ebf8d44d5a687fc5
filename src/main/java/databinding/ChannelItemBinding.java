/*
 * View binding for the channel_item row. inflate creates the row from the layout, and bind looks
 * up its four child views and keeps them in final fields for the adapter to fill. The row's root
 * view must be a LinearLayout.
 */
package databinding;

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

/** Binds a pay channel row (layout channel_item): name, price, check mark and a divider. */
public final class ChannelItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final ImageView ivCheckbox;
  @NonNull
  public final View line;
  @NonNull
  public final TextView tvName;
  @NonNull
  public final TextView tvPrice;

  private ChannelItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheckbox,
      @NonNull View line, @NonNull TextView tvName, @NonNull TextView tvPrice) {
    this.rootView = rootView;
    this.ivCheckbox = ivCheckbox;
    this.line = line;
    this.tvName = tvName;
    this.tvPrice = tvPrice;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChannelItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The row is always inflated unattached and added afterwards, so passing attachToParent as
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.channel_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChannelItemBinding bind(@NonNull View rootView) {
    int id;
    // This block checks each id in turn. The first missing view breaks out of it with id still
    // holding that view's id, and the exception below names that id.
    missingId: {
      id = R.id.iv_checkbox;
      ImageView ivCheckbox = ViewBindings.findChildViewById(rootView, id);
      if (ivCheckbox == null) {
        break missingId;
      }
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }
      id = R.id.tv_channel_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }
      id = R.id.tv_channel_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }
      // This line is reached only when all four views were found. The root is cast, so a root of
      // another type fails here with a ClassCastException.
      return new ChannelItemBinding((LinearLayout) rootView, ivCheckbox, line, tvName, tvPrice);
    }
    // getResourceName gives the full name for the message, in the form package:id/line.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
