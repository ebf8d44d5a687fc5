/*
 * Binds the chat_room_gift_combo_view layout, a ConstraintLayout root holding a TextView and an
 * SVGAImageView. inflate builds the tree and hands it to bind. bind finds both children by ID and
 * throws a NullPointerException that names the first one absent.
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
import com.opensource.svgaplayer.SVGAImageView;

/** Binding for the gift combo button (chat_room_gift_combo_view). */
public final class ChatRoomGiftComboViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView text;

  /**
   * svga is an SVGAImageView from the svgaplayer library, and bind requires a view of that class
   * or a subclass under R.id.svga.
   */
  @NonNull
  public final SVGAImageView svga;

  private ChatRoomGiftComboViewBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text, @NonNull SVGAImageView svga) {
    this.rootView = rootView;
    this.text = text;
    this.svga = svga;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatRoomGiftComboViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatRoomGiftComboViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so if attaching is requested it happens through a single
    // explicit addView.
    View root = inflater.inflate(R.layout.chat_room_gift_combo_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatRoomGiftComboViewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.text;
      TextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }
      id = R.id.svga;
      SVGAImageView svga = ViewBindings.findChildViewById(rootView, id);
      if (svga == null) {
        break missingId;
      }
      // Both lookups have succeeded here; text is looked up before svga, so if both are missing
      // the error names R.id.text.
      return new ChatRoomGiftComboViewBinding((ConstraintLayout) rootView, text, svga);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
