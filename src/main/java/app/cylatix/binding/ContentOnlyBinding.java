/*
 * Binds layout d8, a ConstraintLayout root with one required text view (ID ach). The inflate
 * overloads inflate it and pass the root to bind, which either returns the binding or throws
 * naming ach.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ContentOnlyBinding implements ViewBinding {
    public final TextView tvContent;
    private final ConstraintLayout rootView;

    private ContentOnlyBinding(ConstraintLayout rootView, TextView tvContent) {
        this.rootView = rootView;
        this.tvContent = tvContent;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ContentOnlyBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates without attaching, then adds the root to parent only when asked. bind therefore
     * always receives the layout's own root.
     */
    public static ContentOnlyBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.d8, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ContentOnlyBinding bind(View rootView) {
        // With a single child there is one lookup and one possible failure, so the ID is used
        // directly in the error rather than tracked.
        TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.ach);
        if (tvContent != null) {
            // The cast to ConstraintLayout fails with ClassCastException for any other root type.
            return new ContentOnlyBinding((ConstraintLayout) rootView, tvContent);
        }
        String missingId = rootView.getResources().getResourceName(R.id.ach);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
