/*
 * Binds the R.layout.a1f layout, a ConstraintLayout root, to six child views: two text views, a
 * nested ConstraintLayout, a RealtimeBlurView, a RecyclerView and a SmartRefreshLayout. inflate
 * creates the tree, attaching it to the parent only on request, and then calls bind. bind resolves
 * each child in a fixed order and constructs the binding only when all six are present. Fields are
 * public and final, so callers read the views directly and cannot replace them after binding.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mmin18.widget.RealtimeBlurView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class LookWornDialogBinding implements ViewBinding {
    public final TextView btnConfirm;
    public final ConstraintLayout clSbLookWorn;
    private final ConstraintLayout rootView;
    public final RealtimeBlurView rbvDynamic;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout smartRefreshLayout;
    public final TextView tvSbLookMe;

    private LookWornDialogBinding(ConstraintLayout rootView, TextView btnConfirm, ConstraintLayout clSbLookWorn, RealtimeBlurView rbvDynamic, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, TextView tvSbLookMe) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.clSbLookWorn = clSbLookWorn;
        this.rbvDynamic = rbvDynamic;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvSbLookMe = tvSbLookMe;
    }

    public static LookWornDialogBinding bind(View view) {
        int i = R.id.e8;
        // btnConfirm is declared as a TextView, so the layout element can be a TextView or any
        // subclass, such as a Button.
        TextView btnConfirm = (TextView) ViewBindings.findChildViewById(view, R.id.e8);
        if (btnConfirm != null) {
            i = R.id.it;
            ConstraintLayout clSbLookWorn = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.it);
            if (clSbLookWorn != null) {
                i = R.id.a4k;
                RealtimeBlurView rbvDynamic = (RealtimeBlurView) ViewBindings.findChildViewById(view, R.id.a4k);
                if (rbvDynamic != null) {
                    i = R.id.a4r;
                    // R.id.a4r, and R.id.a7v below, are also the IDs RankListBinding looks up for
                    // its RecyclerView and SmartRefreshLayout.
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.a4r);
                    if (recyclerView != null) {
                        i = R.id.a7v;
                        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.a7v);
                        if (smartRefreshLayout != null) {
                            i = R.id.ahj;
                            TextView tvSbLookMe = (TextView) ViewBindings.findChildViewById(view, R.id.ahj);
                            if (tvSbLookMe != null) {
                                return new LookWornDialogBinding((ConstraintLayout) view, btnConfirm, clSbLookWorn, rbvDynamic, recyclerView, smartRefreshLayout, tvSbLookMe);
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup returned null. i then holds that lookup's ID, for example
        // R.id.a4k when the blur view is the first absent child, even if later children are also
        // missing.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static LookWornDialogBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent and false, the root gets no layout params from a parent and stays
        // detached until the caller adds it somewhere.
        return inflate(layoutInflater, null, false);
    }

    public static LookWornDialogBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.a1f, viewGroup, false);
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
