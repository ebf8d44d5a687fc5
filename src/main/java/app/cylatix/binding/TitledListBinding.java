/*
 * Binds the R.layout.ez layout to its ConstraintLayout root, a recycler view, a SmartRefreshLayout
 * and a title TextView. bind fills containerFm from the root without any lookup. It then finds the
 * other three children in order and throws a NullPointerException naming the first missing ID.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.syveza.view.MyRecyclerView;
import app.cylatix.sugar.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class TitledListBinding implements ViewBinding {
    private final ConstraintLayout rootView;

    /**
     * Refers to the same object as rootView, so getRoot() and containerFm can be used
     * interchangeably.
     */
    public final ConstraintLayout containerFm;
    public final MyRecyclerView recyclerView;
    public final SmartRefreshLayout smartRefreshLayout;
    public final TextView tvTitle;

    private TitledListBinding(
            ConstraintLayout rootView,
            ConstraintLayout containerFm,
            MyRecyclerView recyclerView,
            SmartRefreshLayout smartRefreshLayout,
            TextView tvTitle) {
        this.rootView = rootView;
        this.containerFm = containerFm;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static TitledListBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static TitledListBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.ez, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    public static TitledListBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The root view itself serves as the container
            ConstraintLayout containerFm = (ConstraintLayout) rootView;

            // containerFm is assigned before id is first set, so a root that is not a
            // ConstraintLayout fails with ClassCastException at that cast, before any lookup runs.
            id = R.id.a4r;
            MyRecyclerView recyclerView = (MyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.a7v;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.aif;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // rootView is passed twice, once as the private root and once as containerFm.
            return new TitledListBinding(
                    (ConstraintLayout) rootView, containerFm, recyclerView, smartRefreshLayout, tvTitle);
        }
        // Example: with the list and refresh views present but R.id.aif absent, id holds R.id.aif
        // when the block is left, and the message ends with that ID's resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
