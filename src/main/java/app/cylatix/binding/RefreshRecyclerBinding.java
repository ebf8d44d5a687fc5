/*
 * Wraps layout fc, whose root holds a RecyclerView and a SmartRefreshLayout, in a typed holder.
 * inflate passes the inflated root to bind, which looks up the recycler first and the refresh
 * layout second. bind throws a NullPointerException naming whichever of the two is found missing
 * first.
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

public final class RefreshRecyclerBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
    androidx.recyclerview.widget.RecyclerView recyclerView*/
    public final RecyclerView recyclerView;

    /**
    com.scwang.smart.refresh.layout.SmartRefreshLayout smartRefreshLayout*/
    public final SmartRefreshLayout smartRefreshLayout;

    private RefreshRecyclerBinding(ConstraintLayout rootView, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RefreshRecyclerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RefreshRecyclerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
         // parent only supplies layout params here; attachment happens below and needs a non-null
         // parent when requested.
         View root = inflater.inflate(R.layout.fc, parent, false);
         if (attachToParent) {
             parent.addView(root);
         }
         return bind(root);
    }

    /**
     * RefreshRecyclerPageBinding looks up the same two ids, a4r and a7v, against layout u3.
     * Because only ids and the root cast are checked, either binding's bind accepts a
     * ConstraintLayout root from the other layout too.
     */
    public static RefreshRecyclerBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.a4r;
            RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
            // The refresh layout is only searched once the recycler has been found.
            if (recyclerView != null) {
                id = R.id.a7v;
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout)ViewBindings.findChildViewById(rootView, id);
                if (smartRefreshLayout != null) {
                    return new RefreshRecyclerBinding((ConstraintLayout) rootView, recyclerView, smartRefreshLayout);
                }
            }
        }
        // If the recycler is absent, id stays R.id.a4r and the refresh layout is never searched.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
