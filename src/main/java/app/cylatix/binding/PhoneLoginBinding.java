/*
 * Binds layout a0w: a ConstraintLayout root with a next text, a phone EditText, clear and region
 * images, region and tip texts, and an included title bar. inflate produces the root and hands it
 * to bind. bind resolves seven children in order and wraps the last one in a nested
 * TitleBarBinding, so callers reach the title bar's views through viewTitleBar rather than through
 * this class's fields.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PhoneLoginBinding implements ViewBinding {
    public final TextView btnNext;
    public final EditText etPhone;
    public final ImageView ivClear;
    public final ImageView ivRegion;
    private final ConstraintLayout rootView;
    public final TextView tvRegion;
    public final TextView tvTip;
    /**
     * A nested binding built from the view with ID b0k, not a view itself.
     */
    public final TitleBarBinding viewTitleBar;

    private PhoneLoginBinding(ConstraintLayout rootView, TextView btnNext, EditText etPhone, ImageView ivClear, ImageView ivRegion, TextView tvRegion, TextView tvTip, TitleBarBinding viewTitleBar) {
        this.rootView = rootView;
        this.btnNext = btnNext;
        this.etPhone = etPhone;
        this.ivClear = ivClear;
        this.ivRegion = ivRegion;
        this.tvRegion = tvRegion;
        this.tvTip = tvTip;
        this.viewTitleBar = viewTitleBar;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static PhoneLoginBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached, then adds to parent via addView only when requested. A null parent works
     * only with attachToParent false.
     */
    public static PhoneLoginBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.a0w, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static PhoneLoginBinding bind(View rootView) {
        // i is set before each lookup: gg, m5, wi, x3, al2, ayu, b0k. If the first five resolve
        // but ayu is null, the error names ayu.
        int i = R.id.gg;
        TextView btnNext = (TextView) ViewBindings.findChildViewById(rootView, R.id.gg);
        if (btnNext != null) {
            i = R.id.m5;
            EditText etPhone2 = (EditText) ViewBindings.findChildViewById(rootView, R.id.m5);
            if (etPhone2 != null) {
                i = R.id.wi;
                ImageView ivClear = (ImageView) ViewBindings.findChildViewById(rootView, R.id.wi);
                if (ivClear != null) {
                    i = R.id.x3;
                    ImageView ivRegion = (ImageView) ViewBindings.findChildViewById(rootView, R.id.x3);
                    if (ivRegion != null) {
                        i = R.id.al2;
                        TextView tvRegion = (TextView) ViewBindings.findChildViewById(rootView, R.id.al2);
                        if (tvRegion != null) {
                            i = R.id.ayu;
                            TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, R.id.ayu);
                            if (tvTip != null) {
                                i = R.id.b0k;
                                // Fetched as a plain View because only the nested bind needs it.
                                // Its own children are resolved by TitleBarBinding.bind.
                                View viewTitleBar2 = ViewBindings.findChildViewById(rootView, R.id.b0k);
                                if (viewTitleBar2 != null) {
                                    // i stays b0k during this call. Anything thrown inside
                                    // TitleBarBinding.bind passes straight out instead of reaching
                                    // the throw below.
                                    TitleBarBinding viewTitleBar3 = TitleBarBinding.bind(viewTitleBar2);
                                    // Reached only when every lookup succeeded. The root must be a
                                    // ConstraintLayout or the cast throws ClassCastException.
                                    return new PhoneLoginBinding((ConstraintLayout) rootView, btnNext, etPhone2, ivClear, ivRegion, tvRegion, tvTip, viewTitleBar3);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Turns the tracked ID into its resource name for the message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
