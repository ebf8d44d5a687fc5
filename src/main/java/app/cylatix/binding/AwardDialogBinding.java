/*
 * Binds the five required views of layout fr, a confirm text, an award image, two texts and a
 * LinearLayout, to final fields under a ConstraintLayout root. The inflate overloads produce the
 * root and hand it to bind. bind resolves the children in a fixed order and throws as soon as one
 * is missing, so a returned instance always has every field non-null.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AwardDialogBinding implements ViewBinding {
    public final TextView btnConfirm;
    public final AppCompatImageView ivAward;
    public final TextView tvAward;
    public final TextView tvTitle;
    public final LinearLayout viewContent;
    private final ConstraintLayout rootView;

    private AwardDialogBinding(ConstraintLayout rootView, TextView btnConfirm, AppCompatImageView ivAward, TextView tvAward, TextView tvTitle, LinearLayout viewContent) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.ivAward = ivAward;
        this.tvAward = tvAward;
        this.tvTitle = tvTitle;
        this.viewContent = viewContent;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static AwardDialogBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflating with attachToParent false and calling addView afterwards gives the same result as
     * letting the inflater attach. It also means bind always gets the inflated layout root rather
     * than the parent. A true flag with a null parent fails at addView.
     */
    public static AwardDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.fr, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static AwardDialogBinding bind(View rootView) {
        // i is reassigned before each lookup, so the message names the first missing ID. Lookups
        // go g_, wd, ak2, ayv, b0d. If g_ and wd resolve but ak2 returns null, the nested ifs fall
        // through with i equal to ak2.
        int i = R.id.g_;
        TextView btnConfirm2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.g_);
        if (btnConfirm2 != null) {
            i = R.id.wd;
            AppCompatImageView ivAward = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.wd);
            if (ivAward != null) {
                i = R.id.ak2;
                TextView tvAward = (TextView) ViewBindings.findChildViewById(rootView, R.id.ak2);
                if (tvAward != null) {
                    i = R.id.ayv;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.ayv);
                    if (tvTitle != null) {
                        i = R.id.b0d;
                        LinearLayout viewContent = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.b0d);
                        if (viewContent != null) {
                            // Reached only when all five lookups succeeded. The root cast throws
                            // ClassCastException if the layout root is not a ConstraintLayout.
                            return new AwardDialogBinding((ConstraintLayout) rootView, btnConfirm2, ivAward, tvAward, tvTitle, viewContent);
                        }
                    }
                }
            }
        }
        // getResourceName gives the full package:type/entry name, so the message identifies the
        // view without a numeric ID.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
