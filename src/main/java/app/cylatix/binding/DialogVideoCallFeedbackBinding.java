/*
 * Binds the dialog_video_call_feedback layout to thirteen required views. bind walks an id array,
 * stops with a NullPointerException at the first id not found, and passes the filled array to the
 * constructor. The constructor assigns fields by index, so the array order is shared between bind
 * and the constructor.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

/** Binds the call feedback dialog (layout dialog_video_call_feedback): the reasons (style1), then the coins given (style2). */
public final class DialogVideoCallFeedbackBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;
  @NonNull
  public final View btnCancel;
  @NonNull
  public final View btnConfirm;
  @NonNull
  public final View btnOk;
  @NonNull
  public final TextView tvTitle2;
  @NonNull
  public final TextView tvCoin;
  @NonNull
  public final View style1;
  @NonNull
  public final View style2;
  @NonNull
  public final RadioGroup radioGroup;
  @NonNull
  public final View tvReason1;
  @NonNull
  public final View tvReason2;
  @NonNull
  public final View tvReason3;
  @NonNull
  public final View tvReason4;
  @NonNull
  public final View tvReason5;

  /**
   * Indexes follow the id array in bind. Only positions 3, 4 and 7 are cast, to TextView and
   * RadioGroup; the rest stay plain View, so a view of any class is accepted for them.
   */
  private DialogVideoCallFeedbackBinding(@NonNull LinearLayout rootView, @NonNull View[] v) {
    this.rootView = rootView;
    this.btnCancel = v[0];
    this.btnConfirm = v[1];
    this.btnOk = v[2];
    this.tvTitle2 = (TextView) v[3];
    this.tvCoin = (TextView) v[4];
    this.style1 = v[5];
    this.style2 = v[6];
    this.radioGroup = (RadioGroup) v[7];
    this.tvReason1 = v[8];
    this.tvReason2 = v[9];
    this.tvReason3 = v[10];
    this.tvReason4 = v[11];
    this.tvReason5 = v[12];
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVideoCallFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVideoCallFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_video_call_feedback, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVideoCallFeedbackBinding bind(@NonNull View rootView) {
    // Adding a view means appending its id here and reading the same index in the constructor;
    // inserting one in the middle shifts every later field.
    int[] ids = {R.id.btnCancel, R.id.btnConfirm, R.id.btnOk, R.id.tvTitle2, R.id.tvCoin, R.id.style1, R.id.style2,
        R.id.radioGroup, R.id.tvReason1, R.id.tvReason2, R.id.tvReason3, R.id.tvReason4, R.id.tvReason5};
    View[] views = new View[ids.length];
    // Example: if tvReason2 is absent, i reaches 9, the lookup returns null and the exception
    // names tvReason2; views after it are not looked up.
    for (int i = 0; i < ids.length; i++) {
      views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
      if (views[i] == null) {
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(ids[i])));
      }
    }
    return new DialogVideoCallFeedbackBinding((LinearLayout) rootView, views);
  }
}
