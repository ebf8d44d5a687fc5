/*
 * Builds a holder for a ConstraintLayout root and its two required children, a RecyclerView and a
 * SmartRefreshLayout, from the layout R.layout.ua or from a root that already exists. bind looks
 * up the RecyclerView first and the refresh layout second. If either is missing it throws a
 * NullPointerException naming the missing ID, so a returned binding always holds both views.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RecyclerRefreshBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.a4r, the same ID constant RefreshListPageBinding uses for its list.
     */
    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout srl;

    private RecyclerRefreshBinding(@NonNull ConstraintLayout rootView,
            @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout srl) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.srl = srl;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        // A null parent means no attaching and no parent layout params for the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerRefreshBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that the inflated root, not parent, is returned. If
        // attachToParent is true, parent must be non-null because addView is called on it.
        View root = inflater.inflate(R.layout.ua, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RecyclerRefreshBinding bind(@NonNull View rootView) {
        // Holds the ID currently being searched. If the RecyclerView is found but srl is not, id
        // has already moved to R.id.a8l, and the error names that resource.
        int id;
        missingId: {
            id = R.id.a4r;
            // findChildViewById returns null when no child of rootView has this ID. The cast
            // throws ClassCastException if the view found is not a RecyclerView.
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.a4r);
            if (recyclerView != null) {
                id = R.id.a8l;
                SmartRefreshLayout srl = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.a8l);
                if (srl != null) {
                    // Throws ClassCastException if the layout's root is not a ConstraintLayout.
                    return new RecyclerRefreshBinding((ConstraintLayout) rootView, recyclerView,
                            srl);
                }
                break missingId;
            }
            break missingId;
        }
        // Reached only after a break. getResourceName throws Resources.NotFoundException if id is
        // unknown to these resources.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
