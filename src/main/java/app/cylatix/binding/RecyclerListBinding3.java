/*
 * Binds the R.layout.a13 layout, a ConstraintLayout root holding a RecyclerView and a
 * SmartRefreshLayout. These are looked up by the same IDs that ChatInputBinding2 and
 * TitledListBinding use for their list and refresh views. bind throws a NullPointerException
 * naming the first of the two IDs it cannot find.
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

public final class RecyclerListBinding3 implements ViewBinding {
    private final ConstraintLayout rootView;

    public final RecyclerView recyclerView;
    public final SmartRefreshLayout smartRefreshLayout;

    private RecyclerListBinding3(
            ConstraintLayout rootView, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static RecyclerListBinding3 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static RecyclerListBinding3 inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Keeping attachToRoot false makes inflate return the layout root. With attachToParent
        // true, parent must be non-null for addView.
        View view = inflater.inflate(R.layout.a13, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * The RecyclerView is checked first, so when both children are absent the message names
     * R.id.a4r.
     */
    public static RecyclerListBinding3 bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.a4r;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.a7v;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // The root is cast only after both lookups succeed.
            return new RecyclerListBinding3((ConstraintLayout) rootView, recyclerView, smartRefreshLayout);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
