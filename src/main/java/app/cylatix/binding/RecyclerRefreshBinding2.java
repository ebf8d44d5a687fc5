/*
 * Binds layout ue: a ConstraintLayout root with a MyRecyclerView and a SmartRefreshLayout as
 * required children. The inflate overloads inflate the layout and pass its root to bind. bind
 * finds the two children in order and throws naming the first that is absent. It uses the same
 * IDs, a4r and a7v, as ListPageBinding, but casts a4r to MyRecyclerView instead of RecyclerView.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.cylatix.syveza.view.MyRecyclerView;
import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RecyclerRefreshBinding2 implements ViewBinding {
    /**
     * Typed as MyRecyclerView, so the view with ID a4r in this layout must be that class or the
     * cast in bind fails.
     */
    public final MyRecyclerView recyclerView;
    private final ConstraintLayout rootView;
    public final SmartRefreshLayout smartRefreshLayout;

    private RecyclerRefreshBinding2(ConstraintLayout rootView, MyRecyclerView recyclerView, SmartRefreshLayout smartRefreshLayout) {
        this.rootView = rootView;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static RecyclerRefreshBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Passes false to the inflater and attaches by addView only when asked. attachToParent true
     * with a null parent fails at addView.
     */
    public static RecyclerRefreshBinding2 inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.ue, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static RecyclerRefreshBinding2 bind(View rootView) {
        // i tracks the current lookup. If a4r resolves but a7v is null, control falls to the throw
        // with i equal to a7v. If a4r itself is null, i is still a4r.
        int i = R.id.a4r;
        MyRecyclerView recyclerView2 = (MyRecyclerView) ViewBindings.findChildViewById(rootView, R.id.a4r);
        if (recyclerView2 != null) {
            i = R.id.a7v;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, R.id.a7v);
            if (smartRefreshLayout != null) {
                // Both children were found. The root cast requires a ConstraintLayout.
                return new RecyclerRefreshBinding2((ConstraintLayout) rootView, recyclerView2, smartRefreshLayout);
            }
        }
        // Resolves the failing ID to its full resource name so the error names that view.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
