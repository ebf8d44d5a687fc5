/*
 * Binds layout es: a ConstraintLayout root with a back image, a RecyclerView, a SmartRefreshLayout
 * and a title text. The inflate overloads pass the inflated root to bind. bind looks up the four
 * children in order and throws at the first missing one, so a returned binding has all fields set.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ListPageBinding implements ViewBinding {
    public final AppCompatImageView ivBack;
    public final RecyclerView recyclerView;
    private final ConstraintLayout rootView;
    public final SmartRefreshLayout smartRefreshLayout;
    public final TextView tvTitle;

    private ListPageBinding(ConstraintLayout rootView, AppCompatImageView ivBack, RecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout, TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvTitle = tvTitle;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static ListPageBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Inflates detached and attaches by addView only on request. This requires a non-null parent
     * when attachToParent is true.
     */
    public static ListPageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.es, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ListPageBinding bind(View rootView) {
        // i tracks the ID being searched, in the order sa, a4r, a7v, aif. If sa and a4r resolve
        // but a7v is null, the exception names a7v.
        int i = R.id.sa;
        AppCompatImageView ivBack2 = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.sa);
        if (ivBack2 != null) {
            i = R.id.a4r;
            RecyclerView recyclerView2 = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.a4r);
            if (recyclerView2 != null) {
                i = R.id.a7v;
                // Here the refresh layout is a child found by ID a7v, unlike the binding whose
                // root itself is a SmartRefreshLayout.
                SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.a7v);
                if (smartRefreshLayout != null) {
                    i = R.id.aif;
                    TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.aif);
                    if (tvTitle != null) {
                        // Reached only when all four children were found. A root that is not a
                        // ConstraintLayout throws ClassCastException.
                        return new ListPageBinding((ConstraintLayout) rootView, ivBack2, recyclerView2, smartRefreshLayout, tvTitle);
                    }
                }
            }
        }
        // Converts the tracked ID to its full resource name for the error message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
