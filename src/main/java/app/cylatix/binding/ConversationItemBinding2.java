/*
 * Binds a conversation row laid out in a ConstraintLayout: an avatar image, an unread count label,
 * a second ConstraintLayout, and an included sub-layout exposed through its own
 * ConversationItemBinding. The inflate overloads create the layout and pass its root to bind. Bind
 * checks the children in order and, for the included part, delegates to
 * ConversationItemBinding.bind before checking the last view.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class ConversationItemBinding2 implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout view2;

  @NonNull
  public final ImageView ivAvatar;

  @NonNull
  public final TextView tvUnreadNum1;

  /**
   * A nested binding rather than a raw view, so the included layout's children are reached through
   * its fields.
   */
  @NonNull
  public final ConversationItemBinding view1;

  private ConversationItemBinding2(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivAvatar, @NonNull TextView tvUnreadNum1,
      @NonNull ConversationItemBinding view1, @NonNull ConstraintLayout view2) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.tvUnreadNum1 = tvUnreadNum1;
    this.view1 = view1;
    this.view2 = view2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConversationItemBinding2 inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConversationItemBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this row's root; attachment is done below only
    // on request.
    View root = inflater.inflate(R.layout.ci, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConversationItemBinding2 bind(@NonNull View rootView) {
    // Stops at the first required child view that is missing and reports its id.
    int id;
    missingId: {
      id = R.id.s2;
      ImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.aix;
      TextView tvUnreadNum1 = ViewBindings.findChildViewById(rootView, id);
      if (tvUnreadNum1 == null) {
        break missingId;
      }

      id = R.id.azy;
      // The included layout is first found as a plain View; a missing one breaks out here with its
      // own id, before the nested bind runs.
      View view1 = ViewBindings.findChildViewById(rootView, id);
      if (view1 == null) {
        break missingId;
      }
      // Any exception thrown by the nested bind for a missing inner view is not caught here and
      // leaves this bind as is.
      ConversationItemBinding binding_view1 = ConversationItemBinding.bind(view1);

      id = R.id.azz;
      ConstraintLayout view2 = ViewBindings.findChildViewById(rootView, id);
      if (view2 == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the nested binding is stored in place
      // of the raw included view.
      return new ConversationItemBinding2((ConstraintLayout) rootView, ivAvatar, tvUnreadNum1,
          binding_view1, view2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
