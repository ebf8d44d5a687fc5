/*
 * Binds R.layout.a0h, whose ConstraintLayout root holds a RecyclerView and a SmartRefreshLayout
 * found as separate descendants, and exposes both as typed fields. inflate builds the tree and
 * hands its root to bind. bind checks the two IDs in order and throws an exception naming the
 * first one missing.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ListWithRefreshBinding implements ViewBinding {
    /**
     * This is the layout's top view, cast from the argument to bind. The SmartRefreshLayout is a
     * child lookup, not this root.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    private ListWithRefreshBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull RecyclerView recyclerView,
        @NonNull SmartRefreshLayout smartRefreshLayout
    ) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ListWithRefreshBinding bind(@NonNull View view) {
        int id;
        missingId: {
            // R.id.a4r is searched before R.id.a7v, so when both are missing the message names
            // only a4r's resource.
            id = R.id.a4r;
            RecyclerView recyclerView = ViewBindings.findChildViewById(view, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.a7v;
            SmartRefreshLayout smartRefreshLayout = ViewBindings.findChildViewById(view, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            // A root that is not a ConstraintLayout fails with ClassCastException here, after both
            // lookups have succeeded.
            return new ListWithRefreshBinding((ConstraintLayout) view, recyclerView, smartRefreshLayout);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ListWithRefreshBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ListWithRefreshBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The parent, when given, only supplies layout params during inflation. Attaching waits
        // for the check below, so bind always receives the inflated root.
        View root = inflater.inflate(R.layout.a0h, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
