/*
 * Binds the R.layout.de layout, inflated here or passed to bind, to typed references for its
 * ConstraintLayout root and four children. bind resolves the children in order. It either
 * constructs the binding with all of them or throws a NullPointerException naming the first ID it
 * could not find.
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

public final class CoinPriceBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    public final ConstraintLayout content;
    public final AppCompatImageView icon;
    public final TextView tvCoin;
    public final TextView tvPrice;

    private CoinPriceBinding(
            ConstraintLayout rootView,
            ConstraintLayout content,
            AppCompatImageView icon,
            TextView tvCoin,
            TextView tvPrice) {
        this.rootView = rootView;
        this.content = content;
        this.icon = icon;
        this.tvCoin = tvCoin;
        this.tvPrice = tvPrice;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CoinPriceBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CoinPriceBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The layout comes from the app's own R class, while some of the ID lookups below go
        // through other libraries' R classes.
        View view = inflater.inflate(app.cylatix.sugar.R.layout.de, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static CoinPriceBinding bind(View rootView) {
        int id;
        missingId:
        {
            // content and icon are taken from the R classes of other libraries; each of these
            // lookups matches only if the inflated layout gives the child that same ID value.
            id = R.id.content;
            ConstraintLayout content = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (content == null) {
                break missingId;
            }

            id = com.youth.banner.R.id.icon;
            AppCompatImageView icon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, id);
            if (icon == null) {
                break missingId;
            }

            id = app.cylatix.sugar.R.id.acd;
            TextView tvCoin = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvCoin == null) {
                break missingId;
            }

            id = app.cylatix.sugar.R.id.agk;
            TextView tvPrice = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            // rootView is cast only here, after the four children are found, so a root that is not
            // a ConstraintLayout but has all its children fails with ClassCastException.
            return new CoinPriceBinding(
                    (ConstraintLayout) rootView,
                    content,
                    icon,
                    tvCoin,
                    tvPrice);
        }
        // getResourceName turns the stored id into its package:type/entry name; it throws
        // Resources.NotFoundException if these resources do not know the id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
