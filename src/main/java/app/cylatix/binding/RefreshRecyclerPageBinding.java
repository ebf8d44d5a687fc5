/*
 * Wraps layout u3, a ConstraintLayout root with a RecyclerView and a SmartRefreshLayout, in a
 * typed holder. inflate builds the tree and passes its root to bind. bind resolves the recycler
 * first and then the refresh layout, and returns a binding only when both exist. Otherwise it
 * throws a NullPointerException with the resource name of the first id not found.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshRecyclerPageBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
    androidx.recyclerview.widget.RecyclerView recyclerView*/
    public final RecyclerView recyclerView;

    /**
    com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout*/
    public final SmartRefreshLayout smartRefreshLayout;

    private RefreshRecyclerPageBinding(ConstraintLayout rootView, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RefreshRecyclerPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RefreshRecyclerPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
         // Differs from RefreshRecyclerBinding only in the layout it inflates, u3; the lookups and
         // failure handling match.
         View root = inflater.inflate(R.layout.u3, parent, false);
         if (attachToParent) {
             parent.addView(root);
         }
         return bind(root);
    }

    /**
     * Needs a ConstraintLayout root. The cast in the return runs only after both children are
     * found, so a wrong root type surfaces as a ClassCastException.
     */
    public static RefreshRecyclerPageBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.a4r;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
            if (recyclerView != null) {
                id = R.id.a7v;
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout)ViewBindings.findChildViewById(rootView, id);
                if (smartRefreshLayout != null) {
                    return new RefreshRecyclerPageBinding((ConstraintLayout) rootView, recyclerView, smartRefreshLayout);
                }
            }
        }
        // For example, with the recycler present but no view under a7v, id is R.id.a7v and its
        // resource name ends the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
