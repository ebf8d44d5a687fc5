/*
 * Binds a row with one image and three text labels. inflate builds it from a fixed layout. bind
 * resolves the image through the imported library R class and the labels through
 * app.cylatix.sugar.R, then stores all four with the root in a new instance. A failed lookup
 * throws before any instance exists, so a returned binding never has null fields.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yalantis.ucrop.R;

public final class WealthLevelItemBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final AppCompatImageView image;

    public final TextView tvCoin;

    public final TextView tvName;

    public final TextView tvWealthLevel;

    /**
     * Arguments follow the lookup order image, acd, afz, ajj, mapping the labels to tvCoin, tvName
     * and tvWealthLevel. With three TextView parameters, a swap would still compile.
     */
    private WealthLevelItemBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, TextView textView, TextView textView2, TextView textView3) {
        this.rootView = constraintLayout;
        this.image = appCompatImageView;
        this.tvCoin = textView;
        this.tvName = textView2;
        this.tvWealthLevel = textView3;
    }

    public static WealthLevelItemBinding bind(View view) {
        // i is updated before every lookup, so the error names the first missing view in the order
        // image, acd, afz, ajj.
        int i = R.id.image;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image);
        if (appCompatImageView != null) {
            i = app.cylatix.sugar.R.id.acd;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, app.cylatix.sugar.R.id.acd);
            if (textView != null) {
                i = app.cylatix.sugar.R.id.afz;
                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, app.cylatix.sugar.R.id.afz);
                if (textView2 != null) {
                    i = app.cylatix.sugar.R.id.ajj;
                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, app.cylatix.sugar.R.id.ajj);
                    if (textView3 != null) {
                        return new WealthLevelItemBinding((ConstraintLayout) view, appCompatImageView, textView, textView2, textView3);
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static WealthLevelItemBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static WealthLevelItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(app.cylatix.sugar.R.layout.by, viewGroup, false);
        // A true z with a null parent makes addView throw, so pass z as true only with a real
        // parent.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
