/*
 * Binds the R.layout.up layout, whose root is a SmartRefreshLayout holding one required
 * RecyclerView. getRoot returns the root, and the RecyclerView is exposed as recyclerView. inflate
 * builds the tree and passes its root to bind.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RecyclerRefreshBinding3 implements ViewBinding {
    /**
     * Typed SmartRefreshLayout, unlike the ConstraintLayout roots of the other bindings, so
     * getRoot narrows its return type to match.
     */
    @NonNull
    private final SmartRefreshLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    private RecyclerRefreshBinding3(
        @NonNull SmartRefreshLayout rootView,
        @NonNull RecyclerView recyclerView
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
    }

    @Override
    @NonNull
    public SmartRefreshLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RecyclerRefreshBinding3 bind(@NonNull View view) {
        int id;
        missingId: {
            // Same R.id.a4r as the recyclerView of ListWithRefreshBinding. A null result can only
            // come from this one lookup, so the error always names a4r's resource.
            id = R.id.a4r;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            // bind requires the passed view itself to be a SmartRefreshLayout. Any other root
            // throws ClassCastException here.
            return new RecyclerRefreshBinding3((SmartRefreshLayout) view, recyclerView);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static RecyclerRefreshBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RecyclerRefreshBinding3 inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Attaching is left to addView below, so the returned root is the SmartRefreshLayout
        // itself and never the parent.
        View root = inflater.inflate(R.layout.up, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
