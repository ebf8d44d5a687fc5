/*
 * Collects thirteen views of layout a1a into public final fields: two RecyclerViews, a title bar,
 * several text and button views, and an award title image. inflate builds the tree and passes its
 * root to bind. bind walks the ids in field order, going one level deeper for each view found, and
 * returns a new binding only after the thirteenth lookup succeeds. Any miss skips past the return
 * to code that reads the resource name of the id being tried and throws a NullPointerException
 * with it. The fields are never reassigned, so the holder stays tied to the tree it was bound to.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class SignInBinding implements ViewBinding {

    /**
     * Filled from bind's cast of the passed view, so a1a must have a ConstraintLayout root;
     * viewTitleBar is a separate ConstraintLayout found under its own id.
     */
    private final ConstraintLayout rootView;

    /**
    androidx.recyclerview.widget.RecyclerView awardRecyclerView*/
    public final RecyclerView awardRecyclerView;

    /**
    android.widget.TextView btnRenew*/
    public final TextView btnRenew;

    /**
    android.widget.TextView btnSignIn*/
    public final TextView btnSignIn;

    /**
    android.widget.TextView btnTitleBack*/
    public final TextView btnTitleBack;

    /**
    android.widget.ImageView ivAwardTitle*/
    public final ImageView ivAwardTitle;

    /**
    androidx.recyclerview.widget.RecyclerView signRecyclerView*/
    public final RecyclerView signRecyclerView;

    /**
    android.widget.TextView tvAwardTitle*/
    public final TextView tvAwardTitle;

    /**
    android.widget.TextView tvDayCount*/
    public final TextView tvDayCount;

    /**
    android.widget.TextView tvDayTitle*/
    public final TextView tvDayTitle;

    /**
    android.widget.TextView tvSubTitle*/
    public final TextView tvSubTitle;

    /**
    android.widget.TextView tvTime*/
    public final TextView tvTime;

    /**
    android.widget.TextView tvTitle*/
    public final TextView tvTitle;

    /**
    androidx.constraintlayout.widget.ConstraintLayout viewTitleBar*/
    public final ConstraintLayout viewTitleBar;

    /**
     * Private, so bind is the only way to create a binding, and bind passes only non-null views.
     */
    private SignInBinding(ConstraintLayout rootView, RecyclerView awardRecyclerView, TextView btnRenew, TextView btnSignIn, TextView btnTitleBack, ImageView ivAwardTitle, RecyclerView signRecyclerView, TextView tvAwardTitle, TextView tvDayCount, TextView tvDayTitle, TextView tvSubTitle, TextView tvTime, TextView tvTitle, ConstraintLayout viewTitleBar) {
        this.rootView = rootView;
        this.awardRecyclerView = awardRecyclerView;
        this.btnRenew = btnRenew;
        this.btnSignIn = btnSignIn;
        this.btnTitleBack = btnTitleBack;
        this.ivAwardTitle = ivAwardTitle;
        this.signRecyclerView = signRecyclerView;
        this.tvAwardTitle = tvAwardTitle;
        this.tvDayCount = tvDayCount;
        this.tvDayTitle = tvDayTitle;
        this.tvSubTitle = tvSubTitle;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.viewTitleBar = viewTitleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Passes no parent, so the root is neither attached nor given parent-derived layout params.
     */
    public static SignInBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static SignInBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
         // LayoutInflater uses parent only to build layout params because attachToParent is passed
         // as false. The manual addView below then attaches the root when the flag is true, and
         // throws if parent is null.
         View root = inflater.inflate(R.layout.a1a, parent, false);
         if (attachToParent) {
             parent.addView(root);
         }
         return bind(root);
    }

    /**
     * Can also be applied to an a1a tree inflated elsewhere. Calling it twice on the same tree
     * yields two holders over the same views.
     */
    public static SignInBinding bind(View rootView) {
        int id;
        missingId:
        {
            // Lookups start here. id is overwritten just before each search, so when control
            // leaves the block id carries the id that failed.
            id = R.id.cp;
            RecyclerView awardRecyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
            if (awardRecyclerView != null) {
                id = R.id.fq;
                TextView btnRenew = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (btnRenew != null) {
                    id = R.id.fv;
                    TextView btnSignIn = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (btnSignIn != null) {
                        // R.id.gm is the id VideoMatchBinding uses for its btnTitleBack, and
                        // R.id.ayv below is the id it uses for tvTitle, so these lookups use the
                        // same ids across both layouts.
                        id = R.id.gm;
                        TextView btnTitleBack = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (btnTitleBack != null) {
                            id = R.id.we;
                            ImageView ivAwardTitle = (ImageView)ViewBindings.findChildViewById(rootView, id);
                            if (ivAwardTitle != null) {
                                // The second RecyclerView uses a7p, distinct from a4r used by
                                // recyclers in other bindings, so the two lists here never resolve
                                // to the same view.
                                id = R.id.a7p;
                                RecyclerView signRecyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                                if (signRecyclerView != null) {
                                    id = R.id.ak3;
                                    TextView tvAwardTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                    if (tvAwardTitle != null) {
                                        id = R.id.akf;
                                        TextView tvDayCount = (TextView)ViewBindings.findChildViewById(rootView, id);
                                        if (tvDayCount != null) {
                                            id = R.id.akg;
                                            TextView tvDayTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                            if (tvDayTitle != null) {
                                                id = R.id.al8;
                                                TextView tvSubTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                if (tvSubTitle != null) {
                                                    id = R.id.ayt;
                                                    TextView tvTime = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                    if (tvTime != null) {
                                                        id = R.id.ayv;
                                                        TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                                        if (tvTitle != null) {
                                                            // viewTitleBar is looked up under b0k here, while
                                                            // VideoMatchBinding uses b0b for its field of the
                                                            // same name.
                                                            id = R.id.b0k;
                                                            ConstraintLayout viewTitleBar = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                                            if (viewTitleBar != null) {
                                                                // The root cast happens only here, after all
                                                                // thirteen lookups, so a wrong root type is reported
                                                                // as a ClassCastException rather than a missing id.
                                                                return new SignInBinding((ConstraintLayout) rootView, awardRecyclerView, btnRenew, btnSignIn, btnTitleBack, ivAwardTitle, signRecyclerView, tvAwardTitle, tvDayCount, tvDayTitle, tvSubTitle, tvTime, tvTitle, viewTitleBar);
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
        // For example, if btnRenew is missing, awardRecyclerView was found first, id is R.id.fq,
        // and the remaining eleven views are never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
