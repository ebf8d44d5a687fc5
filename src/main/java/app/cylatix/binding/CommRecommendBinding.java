/*
 * Binds layout v6, whose root is itself a SmartRefreshLayout wrapping one RecyclerView. bind looks
 * up only that RecyclerView and reuses the root as the refresh layout, so getRoot and srlCommRecom
 * return the same object.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class CommRecommendBinding implements ViewBinding {
    public final RecyclerView rvCommRecom;
    private final SmartRefreshLayout rootView;
    public final SmartRefreshLayout srlCommRecom;

    private CommRecommendBinding(SmartRefreshLayout rootView, RecyclerView rvCommRecom, SmartRefreshLayout srlCommRecom) {
        this.rootView = rootView;
        this.rvCommRecom = rvCommRecom;
        this.srlCommRecom = srlCommRecom;
    }

    @Override // viewbinding.ViewBinding
    public SmartRefreshLayout getRoot() {
        return this.rootView;
    }

    public static CommRecommendBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CommRecommendBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The parent is used for layout params only. Attachment happens via addView when
        // requested, and that requires a non-null parent.
        View root = inflater.inflate(R.layout.v6, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static CommRecommendBinding bind(View rootView) {
        // Only one lookup is needed, so no tracking variable is kept, and the error below uses a5z
        // directly.
        RecyclerView rvCommRecom = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.a5z);
        if (rvCommRecom != null) {
            // The refresh layout is the root, not a child. The same reference fills both rootView
            // and srlCommRecom, and a root of another type throws ClassCastException.
            SmartRefreshLayout srlCommRecom = (SmartRefreshLayout) rootView;
            return new CommRecommendBinding(srlCommRecom, rvCommRecom, srlCommRecom);
        }
        String missingId = rootView.getResources().getResourceName(R.id.a5z);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
