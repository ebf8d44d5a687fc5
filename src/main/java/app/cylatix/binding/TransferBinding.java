/*
 * Binds a transfer form layout to typed fields: a round avatar, an amount input, several labels, a
 * next button text and a divider. inflate builds the view tree and passes it to bind, which checks
 * the seven children in order and returns an instance only when all are present. The first missing
 * child ends bind with a NullPointerException carrying its resource name.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

import com.base.common.view.CircleImageView;

public final class TransferBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as CircleImageView, so the lookup in bind requires that class or a subclass at this ID.
   */
  @NonNull
  public final CircleImageView civAvatar;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final TextView tvAmountLabel;

  @NonNull
  public final TextView tvId;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvTransferTo;

  /**
   * Plain View, so only its presence is checked, not its class.
   */
  @NonNull
  public final View viewDivider;

  private TransferBinding(@NonNull ConstraintLayout rootView, @NonNull CircleImageView civAvatar,
      @NonNull EditText etAmount, @NonNull TextView tvAmountLabel, @NonNull TextView tvId,
      @NonNull TextView tvNext, @NonNull TextView tvTransferTo, @NonNull View viewDivider) {
    this.rootView = rootView;
    this.civAvatar = civAvatar;
    this.etAmount = etAmount;
    this.tvAmountLabel = tvAmountLabel;
    this.tvId = tvId;
    this.tvNext = tvNext;
    this.tvTransferTo = tvTransferTo;
    this.viewDivider = viewDivider;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TransferBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TransferBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // When a parent is passed, it only supplies layout params; the add happens below just when
    // attachToParent is true, and then the parent must not be null.
    View root = inflater.inflate(R.layout.a0p, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TransferBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its ID.
    int id;
    missingId: {
      // id holds the current lookup's ID: if civAvatar, etAmount and tvAmountLabel are found but
      // tvId is not, the break leaves id as R.id.ael and the remaining three lookups are skipped.
      id = R.id.hn;
      CircleImageView civAvatar = ViewBindings.findChildViewById(rootView, R.id.hn);
      if (civAvatar == null) {
        break missingId;
      }

      id = R.id.ls;
      // The result is cast to EditText, so a view with this ID that is not an EditText throws
      // ClassCastException.
      EditText etAmount = ViewBindings.findChildViewById(rootView, R.id.ls);
      if (etAmount == null) {
        break missingId;
      }

      id = R.id.abl;
      TextView tvAmountLabel = ViewBindings.findChildViewById(rootView, R.id.abl);
      if (tvAmountLabel == null) {
        break missingId;
      }

      id = R.id.ael;
      TextView tvId = ViewBindings.findChildViewById(rootView, R.id.ael);
      if (tvId == null) {
        break missingId;
      }

      id = R.id.ag0;
      TextView tvNext = ViewBindings.findChildViewById(rootView, R.id.ag0);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.air;
      TextView tvTransferTo = ViewBindings.findChildViewById(rootView, R.id.air);
      if (tvTransferTo == null) {
        break missingId;
      }

      id = R.id.b07;
      View viewDivider = ViewBindings.findChildViewById(rootView, R.id.b07);
      if (viewDivider == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; another root class throws ClassCastException.
      return new TransferBinding((ConstraintLayout) rootView, civAvatar, etAmount, tvAmountLabel,
          tvId, tvNext, tvTransferTo, viewDivider);
    }
    // Converts id to its resource name so the message names the missing child instead of a bare
    // integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
