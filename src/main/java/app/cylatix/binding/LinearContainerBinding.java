/*
 * Binds layout b2: a ConstraintLayout root with one required LinearLayout child, ID xy, exposed as
 * ll1. inflate produces the root and bind either wraps it or throws naming xy.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class LinearContainerBinding implements ViewBinding {
    public final LinearLayout ll1;
    private final ConstraintLayout rootView;

    private LinearContainerBinding(ConstraintLayout rootView, LinearLayout ll1) {
        this.rootView = rootView;
        this.ll1 = ll1;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static LinearContainerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater receives false, and the root is added to parent only when attachToParent is
     * true. A null parent is accepted only when attachToParent is false.
     */
    public static LinearContainerBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.b2, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static LinearContainerBinding bind(View rootView) {
        // A single lookup, so the missing ID is known without tracking.
        LinearLayout ll1 = (LinearLayout) ViewBindings.findChildViewById(rootView, R.id.xy);
        if (ll1 != null) {
            // The cast requires a ConstraintLayout root.
            return new LinearContainerBinding((ConstraintLayout) rootView, ll1);
        }
        String missingId = rootView.getResources().getResourceName(R.id.xy);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
