/*
 * Binds the R.layout.uy layout, a ConstraintLayout root, to its RecyclerView and
 * SmartRefreshLayout. inflate creates the root detached, optionally attaches it, then bind
 * resolves both children or throws naming the first one missing.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RankListBinding implements ViewBinding {
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;
    public final SmartRefreshLayout smartRefreshLayout;

    private RankListBinding(ConstraintLayout rootView, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    public static RankListBinding bind(View view) {
        int i = R.id.a4r;
        RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.a4r);
        if (recyclerView != null) {
            // If the RecyclerView was found but the refresh layout is absent, i already holds
            // R.id.a7v when the exception message is built.
            i = R.id.a7v;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(view, R.id.a7v);
            if (smartRefreshLayout != null) {
                return new RankListBinding((ConstraintLayout) view, recyclerView, smartRefreshLayout);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    public static RankListBinding inflate(LayoutInflater layoutInflater) {
        // A null parent and false leave the root without parent-derived layout params and
        // detached.
        return inflate(layoutInflater, null, false);
    }

    public static RankListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z) {
        View inflate = layoutInflater.inflate(R.layout.uy, viewGroup, false);
        // z true requires a non-null viewGroup because addView is called on it.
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
