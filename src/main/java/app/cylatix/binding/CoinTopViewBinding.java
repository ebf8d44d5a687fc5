/*
 * Binds the R.layout.d2 layout, whose root is a LinearLayout, to an image view, two frame layouts
 * and two text views. Its lookup IDs come from two different R classes. bind walks them in a fixed
 * order and remembers the current ID so that a failure can name it. inflate leaves the tree
 * detached unless asked to attach it.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yalantis.ucrop.R;

public final class CoinTopViewBinding implements ViewBinding {
    public final AppCompatImageView image;
    public final FrameLayout image2;
    private final LinearLayout rootView;
    public final FrameLayout topView;
    public final TextView tvCoin;
    public final TextView tvContent;

    private CoinTopViewBinding(LinearLayout rootView, AppCompatImageView image, FrameLayout image2, FrameLayout topView, TextView tvCoin, TextView tvContent) {
        this.rootView = rootView;
        this.image = image;
        this.image2 = image2;
        this.topView = topView;
        this.tvCoin = tvCoin;
        this.tvContent = tvContent;
    }

    public static CoinTopViewBinding bind(View view) {
        // R here is com.yalantis.ucrop.R, so only R.id.image comes from that class. Every other ID
        // and the layout use the full app.cylatix.sugar.R name, and new app IDs need that
        // full name too.
        int i = R.id.image;
        AppCompatImageView image = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image);
        if (image != null) {
            i = app.cylatix.sugar.R.id.q9;
            // image2 is cast to FrameLayout, not to an image view, so the layout element with this
            // ID must be a FrameLayout or a subclass of it.
            FrameLayout image2 = (FrameLayout) ViewBindings.findChildViewById(view, app.cylatix.sugar.R.id.q9);
            if (image2 != null) {
                i = app.cylatix.sugar.R.id.ab3;
                FrameLayout topView = (FrameLayout) ViewBindings.findChildViewById(view, app.cylatix.sugar.R.id.ab3);
                if (topView != null) {
                    i = app.cylatix.sugar.R.id.acd;
                    TextView tvCoin = (TextView) ViewBindings.findChildViewById(view, app.cylatix.sugar.R.id.acd);
                    if (tvCoin != null) {
                        i = app.cylatix.sugar.R.id.ach;
                        // R.id.ach is also the ID of ChatItemBinding's tvContent; the two layouts
                        // can share it because each lookup is confined to the view passed to bind.
                        TextView tvContent = (TextView) ViewBindings.findChildViewById(view, app.cylatix.sugar.R.id.ach);
                        if (tvContent != null) {
                            // This root is cast to LinearLayout, unlike the ConstraintLayout roots
                            // of the other bindings, so getRoot returns a LinearLayout here.
                            return new CoinTopViewBinding((LinearLayout) view, image, image2, topView, tvCoin, tvContent);
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static CoinTopViewBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static CoinTopViewBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        // The parent is used only to produce layout params for the new root; attaching is left to
        // the z branch, so bind always receives the layout root.
        View inflate = layoutInflater.inflate(app.cylatix.sugar.R.layout.d2, viewGroup, false);
        if (z) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override
    public LinearLayout getRoot() {
        return this.rootView;
    }
}
