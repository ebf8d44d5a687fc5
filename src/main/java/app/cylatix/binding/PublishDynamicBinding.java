/*
 * Binds a screen layout with an edit field, a RecyclerView, three text views, an image, a bare
 * View and a nested ConstraintLayout under a ConstraintLayout root. inflate creates the layout and
 * delegates to bind, which resolves all eight children in a fixed order before building the
 * instance. Callers get the views through the public final fields and the root through getRoot.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class PublishDynamicBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    public final TextView btnConfirm;

    public final EditText editRelDyn;

    public final AppCompatImageView flTitleBack;

    public final RecyclerView rvReleDyn;

    public final TextView tvRelTips;

    public final TextView tvTitle;

    /**
     * Typed as a plain View, so bind casts nothing for it and any view type at that ID is
     * accepted.
     */
    public final View viewStatusBar;

    /**
     * A second ConstraintLayout nested inside the layout; it is distinct from rootView, which is
     * what getRoot returns.
     */
    public final ConstraintLayout viewTitleBar;

    /**
     * Parameter order matches the bind lookup order. Since three parameters are TextViews,
     * swapping two of them still compiles but wires the wrong view to a field.
     */
    private PublishDynamicBinding(ConstraintLayout constraintLayout, TextView textView, EditText editText, AppCompatImageView appCompatImageView, RecyclerView recyclerView, TextView textView2, TextView textView3, View view, ConstraintLayout constraintLayout2) {
        this.rootView = constraintLayout;
        this.btnConfirm = textView;
        this.editRelDyn = editText;
        this.flTitleBack = appCompatImageView;
        this.rvReleDyn = recyclerView;
        this.tvRelTips = textView2;
        this.tvTitle = textView3;
        this.viewStatusBar = view;
        this.viewTitleBar = constraintLayout2;
    }

    public static PublishDynamicBinding bind(View view) {
        // i holds the ID being checked. For example, if e8, lh and oj resolve but a6e does not,
        // the throw below names a6e and no later lookups run.
        int i = R.id.e8;
        TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.e8);
        if (textView != null) {
            i = R.id.lh;
            EditText editText = (EditText) ViewBindings.findChildViewById(view, R.id.lh);
            if (editText != null) {
                i = R.id.oj;
                AppCompatImageView appCompatImageView = (AppCompatImageView) ViewBindings.findChildViewById(view, R.id.oj);
                if (appCompatImageView != null) {
                    i = R.id.a6e;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.a6e);
                    if (recyclerView != null) {
                        i = R.id.ah5;
                        TextView textView2 = (TextView) ViewBindings.findChildViewById(view, R.id.ah5);
                        if (textView2 != null) {
                            i = R.id.aif;
                            TextView textView3 = (TextView) ViewBindings.findChildViewById(view, R.id.aif);
                            if (textView3 != null) {
                                i = R.id.b0a;
                                View statusBarView = ViewBindings.findChildViewById(view, R.id.b0a);
                                if (statusBarView != null) {
                                    i = R.id.b0k;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.b0k);
                                    if (constraintLayout != null) {
                                        // The root cast requires the layout's top element to be a
                                        // ConstraintLayout.
                                        return new PublishDynamicBinding((ConstraintLayout) view, textView, editText, appCompatImageView, recyclerView, textView2, textView3, statusBarView, constraintLayout);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static PublishDynamicBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    /**
     * The inflater gets attachToRoot false. z then decides whether the view is added to viewGroup,
     * which must be non-null when z is true.
     */
    public static PublishDynamicBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.ao, viewGroup, false);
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
