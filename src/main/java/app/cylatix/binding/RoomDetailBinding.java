/*
 * Binds a detail layout containing one AppCompatImageView, five ImageViews, six TextViews and four
 * nested ConstraintLayouts under a ConstraintLayout root. inflate creates it from a fixed layout,
 * and bind resolves all sixteen children one after another, stopping with an exception at the
 * first absent one. The first ID is read from the imported library R class and the rest from
 * app.cylatix.sugar.R, which is why those are written fully qualified. Fields are public and
 * final, set once in the private constructor.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yalantis.ucrop.R;

public final class RoomDetailBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
     * Looked up with the imported R class's image ID, unlike every other field in this binding.
     */
    public final AppCompatImageView image;

    public final ImageView ivAvatar;

    /**
     * ivAvatar1 to ivAvatar3 come from IDs s3, s4 and s5, one step after ivAvatar's s2; keep this
     * pairing when editing the constructor.
     */
    public final ImageView ivAvatar1;

    public final ImageView ivAvatar2;

    public final ImageView ivAvatar3;

    public final TextView tvContent;

    public final TextView tvIntro;

    public final TextView tvName;

    public final TextView tvPrice;

    /**
     * Declared and cast as ImageView although its name starts with tv, so TextView methods are not
     * available on it.
     */
    public final ImageView tvRole;

    public final TextView tvRule;

    public final TextView tvSex;

    /**
     * view1 to view4 are found at azy, azz, b00 and b01 in that order. Each must really be a
     * ConstraintLayout, or the cast in bind fails.
     */
    public final ConstraintLayout view1;

    public final ConstraintLayout view2;

    public final ConstraintLayout view3;

    public final ConstraintLayout view4;

    /**
     * Seventeen parameters in bind's lookup order, root first. Several share a type, so a
     * reordered argument compiles yet binds, for example, the s5 image to ivAvatar2 instead of
     * ivAvatar3.
     */
    private RoomDetailBinding(ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, ImageView imageView, ImageView imageView2, ImageView imageView3, ImageView imageView4, TextView textView, TextView textView2, TextView textView3, TextView textView4, ImageView imageView5, TextView textView5, TextView textView6, ConstraintLayout constraintLayout2, ConstraintLayout constraintLayout3, ConstraintLayout constraintLayout4, ConstraintLayout constraintLayout5) {
        this.rootView = constraintLayout;
        this.image = appCompatImageView;
        this.ivAvatar = imageView;
        this.ivAvatar1 = imageView2;
        this.ivAvatar2 = imageView3;
        this.ivAvatar3 = imageView4;
        this.tvContent = textView;
        this.tvIntro = textView2;
        this.tvName = textView3;
        this.tvPrice = textView4;
        this.tvRole = imageView5;
        this.tvRule = textView5;
        this.tvSex = textView6;
        this.view1 = constraintLayout2;
        this.view2 = constraintLayout3;
        this.view3 = constraintLayout4;
        this.view4 = constraintLayout5;
    }

    /**
     * Each lookup sits one level deeper than the last, so a view is fetched only if all earlier
     * ones were found; a successful call performs sixteen searches.
     */
    public static RoomDetailBinding bind(View view) {
        // i names the lookup in progress. For example, if the thirteenth lookup, azy, returns
        // null, i already equals azy, and the twelve views found so far are dropped when the
        // exception is thrown.
        int i = R.id.image;
        AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.image);
        if (appCompatImageView != null) {
            i = app.cylatix.sugar.R.id.s2;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, app.cylatix.sugar.R.id.s2);
            if (imageView != null) {
                i = app.cylatix.sugar.R.id.s3;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, app.cylatix.sugar.R.id.s3);
                if (imageView2 != null) {
                    i = app.cylatix.sugar.R.id.s4;
                    ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, app.cylatix.sugar.R.id.s4);
                    if (imageView3 != null) {
                        i = app.cylatix.sugar.R.id.s5;
                        ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, app.cylatix.sugar.R.id.s5);
                        if (imageView4 != null) {
                            i = app.cylatix.sugar.R.id.ach;
                            TextView textView = (TextView) ViewBindings.findChildViewById(view, app.cylatix.sugar.R.id.ach);
                            if (textView != null) {
                                i = app.cylatix.sugar.R.id.aeq;
                                TextView textView2 = (TextView) ViewBindings.findChildViewById(view, app.cylatix.sugar.R.id.aeq);
                                if (textView2 != null) {
                                    i = app.cylatix.sugar.R.id.afz;
                                    TextView textView3 = (TextView) ViewBindings.findChildViewById(view, app.cylatix.sugar.R.id.afz);
                                    if (textView3 != null) {
                                        i = app.cylatix.sugar.R.id.agk;
                                        TextView textView4 = (TextView) ViewBindings.findChildViewById(view, app.cylatix.sugar.R.id.agk);
                                        if (textView4 != null) {
                                            i = app.cylatix.sugar.R.id.aha;
                                            ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, app.cylatix.sugar.R.id.aha);
                                            if (imageView5 != null) {
                                                i = app.cylatix.sugar.R.id.ahi;
                                                TextView textView5 = (TextView) ViewBindings.findChildViewById(view, app.cylatix.sugar.R.id.ahi);
                                                if (textView5 != null) {
                                                    i = app.cylatix.sugar.R.id.ahs;
                                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(view, app.cylatix.sugar.R.id.ahs);
                                                    if (textView6 != null) {
                                                        i = app.cylatix.sugar.R.id.azy;
                                                        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, app.cylatix.sugar.R.id.azy);
                                                        if (constraintLayout != null) {
                                                            i = app.cylatix.sugar.R.id.azz;
                                                            ConstraintLayout constraintLayout2 = (ConstraintLayout) ViewBindings.findChildViewById(view, app.cylatix.sugar.R.id.azz);
                                                            if (constraintLayout2 != null) {
                                                                i = app.cylatix.sugar.R.id.b00;
                                                                ConstraintLayout constraintLayout3 = (ConstraintLayout) ViewBindings.findChildViewById(view, app.cylatix.sugar.R.id.b00);
                                                                if (constraintLayout3 != null) {
                                                                    i = app.cylatix.sugar.R.id.b01;
                                                                    ConstraintLayout constraintLayout4 = (ConstraintLayout) ViewBindings.findChildViewById(view, app.cylatix.sugar.R.id.b01);
                                                                    if (constraintLayout4 != null) {
                                                                        // The root is cast without a check, so a layout
                                                                        // whose root is another ViewGroup fails here with
                                                                        // ClassCastException.
                                                                        return new RoomDetailBinding((ConstraintLayout) view, appCompatImageView, imageView, imageView2, imageView3, imageView4, textView, textView2, textView3, textView4, imageView5, textView5, textView6, constraintLayout, constraintLayout2, constraintLayout3, constraintLayout4);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // getResourceName turns the numeric ID into its full resource name, so the message is
        // readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Creates a detached instance; the caller must add getRoot() to a parent to show it.
     */
    public static RoomDetailBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * attachToRoot is fixed at false. When z is true, the new root is added to viewGroup
     * afterwards, so a null viewGroup with z true throws.
     */
    public static RoomDetailBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(app.cylatix.sugar.R.layout.bo, viewGroup, false);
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
