/*
 * Binds the R.layout.a0q layout, a ConstraintLayout root, to an avatar, three text views and a
 * divider held in final fields. inflate builds the tree detached, optionally attaches it, then
 * calls bind. bind checks the five IDs in order and either constructs the binding or throws for
 * the first ID it cannot find.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.base.common.view.CircleImageView;

public final class CoinSuccessBinding implements ViewBinding {
    public final CircleImageView civAvatar;
    private final ConstraintLayout rootView;
    public final TextView tvCoin;
    public final TextView tvNext;
    public final TextView tvSuccess;
    public final View viewDivider;

    private CoinSuccessBinding(ConstraintLayout rootView, CircleImageView civAvatar, TextView tvCoin, TextView tvNext, TextView tvSuccess, View viewDivider) {
        this.rootView = rootView;
        this.civAvatar = civAvatar;
        this.tvCoin = tvCoin;
        this.tvNext = tvNext;
        this.tvSuccess = tvSuccess;
        this.viewDivider = viewDivider;
    }

    public static CoinSuccessBinding bind(View view) {
        int i = R.id.hn;
        CircleImageView civAvatar = (CircleImageView) ViewBindings.findChildViewById(view, R.id.hn);
        if (civAvatar != null) {
            i = R.id.acd;
            // tvCoin uses R.id.acd, the same ID CoinTopViewBinding looks up for its tvCoin; reuse
            // across layouts does not clash because each lookup only searches inside the view
            // passed to bind.
            TextView tvCoin = (TextView) ViewBindings.findChildViewById(view, R.id.acd);
            if (tvCoin != null) {
                i = R.id.ag0;
                TextView tvNext = (TextView) ViewBindings.findChildViewById(view, R.id.ag0);
                if (tvNext != null) {
                    i = R.id.ai1;
                    TextView tvSuccess = (TextView) ViewBindings.findChildViewById(view, R.id.ai1);
                    if (tvSuccess != null) {
                        i = R.id.b07;
                        // No cast is applied here, so any View class in the layout satisfies this
                        // slot.
                        View viewDivider = ViewBindings.findChildViewById(view, R.id.b07);
                        if (viewDivider != null) {
                            return new CoinSuccessBinding((ConstraintLayout) view, civAvatar, tvCoin, tvNext, tvSuccess, viewDivider);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CoinSuccessBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CoinSuccessBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.a0q, viewGroup, false);
        // When z is true the parent must be non-null, because addView is called on it; the
        // one-argument inflate passes null and false, so it never reaches this call.
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public ConstraintLayout getRoot() {
        return this.rootView;
    }
}
