/*
 * Binds the dialog_score layout: a close and a rule TextView, a RadioGroup with day, week and
 * month RadioButtons, and a ViewPager2. bind resolves all seven in field order inside a labeled
 * block. It returns the binding when every lookup succeeds; otherwise it throws a
 * NullPointerException named after the first missing id. The inflate overloads only build the view
 * tree and delegate to bind.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import app.cylatix.sugar.R;

/** Binding for the room score ranks (dialog_score). */
public final class DialogScoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Declared as TextView, as is ivRule; the lookup assigns to that type, so the view under
   * iv_close must be a TextView.
   */
  @NonNull
  public final TextView ivClose;

  @NonNull
  public final TextView ivRule;

  @NonNull
  public final RadioGroup rgTimeSpan;

  /**
   * rbDay, rbWeek and rbMonth are found by id under the root, not through rgTimeSpan, so each
   * resolves wherever it sits in the layout.
   */
  @NonNull
  public final RadioButton rbDay;

  @NonNull
  public final RadioButton rbWeek;

  @NonNull
  public final RadioButton rbMonth;

  @NonNull
  public final ViewPager2 vp;

  private DialogScoreBinding(@NonNull LinearLayout rootView, @NonNull TextView ivClose, @NonNull TextView ivRule, @NonNull RadioGroup rgTimeSpan, @NonNull RadioButton rbDay, @NonNull RadioButton rbWeek, @NonNull RadioButton rbMonth, @NonNull ViewPager2 vp) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivRule = ivRule;
    this.rgTimeSpan = rgTimeSpan;
    this.rbDay = rbDay;
    this.rbWeek = rbWeek;
    this.rbMonth = rbMonth;
    this.vp = vp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogScoreBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_score, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogScoreBinding bind(@NonNull View rootView) {
    // Holds the id under lookup; the break leaves it pointing at the missing view. Example: with
    // rb_week absent, the lookups stop after rb_day and the message names rb_week.
    int id;
    missingId: {
      id = R.id.iv_close;
      TextView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }
      id = R.id.iv_rule;
      TextView ivRule = ViewBindings.findChildViewById(rootView, id);
      if (ivRule == null) {
        break missingId;
      }
      id = R.id.rg_time_span;
      RadioGroup rgTimeSpan = ViewBindings.findChildViewById(rootView, id);
      if (rgTimeSpan == null) {
        break missingId;
      }
      id = R.id.rb_day;
      RadioButton rbDay = ViewBindings.findChildViewById(rootView, id);
      if (rbDay == null) {
        break missingId;
      }
      id = R.id.rb_week;
      RadioButton rbWeek = ViewBindings.findChildViewById(rootView, id);
      if (rbWeek == null) {
        break missingId;
      }
      id = R.id.rb_month;
      RadioButton rbMonth = ViewBindings.findChildViewById(rootView, id);
      if (rbMonth == null) {
        break missingId;
      }
      id = R.id.vp;
      ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
      if (vp == null) {
        break missingId;
      }
      return new DialogScoreBinding((LinearLayout) rootView, ivClose, ivRule, rgTimeSpan, rbDay, rbWeek, rbMonth, vp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
