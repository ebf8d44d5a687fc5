/*
 * Builds a holder for a list page laid out in R.layout.eo: a ConstraintLayout root with an image,
 * a RecyclerView, a SmartRefreshLayout and a title TextView. inflate creates the root, attaches it
 * to a parent if asked, and passes it to bind. bind looks up the four children in order and throws
 * a NullPointerException naming the first one it cannot find. Only when all four are found does it
 * cast the root and call the private constructor.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class RefreshListPageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.sa. The binding stores the view and attaches no click handling to it.
     */
    @NonNull
    public final AppCompatImageView ivBack;

    @NonNull
    public final RecyclerView recyclerView;

    @NonNull
    public final SmartRefreshLayout smartRefreshLayout;

    /**
     * Looked up under R.id.aif, the same ID constant RatingDialogBinding uses for its title.
     */
    @NonNull
    public final TextView tvTitle;

    private RefreshListPageBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivBack, @NonNull RecyclerView recyclerView,
            @NonNull SmartRefreshLayout smartRefreshLayout, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RefreshListPageBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the root is inflated without layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RefreshListPageBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attachToRoot false so that the call returns the layout's root.
        // parent, if given, supplies only layout params here.
        View root = inflater.inflate(R.layout.eo, parent, false);
        // addView is called on parent directly, so parent must be non-null when attachToParent is
        // true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RefreshListPageBinding bind(@NonNull View rootView) {
        // Each step sets id before its lookup. After a break, id is the ID of the child that was
        // not found.
        int id;
        missingId: {
            id = R.id.sa;
            AppCompatImageView ivBack = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.sa);
            if (ivBack != null) {
                id = R.id.a4r;
                // A view with this ID but a type other than RecyclerView makes the cast throw
                // ClassCastException, not the missing-view error.
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.a4r);
                if (recyclerView != null) {
                    id = R.id.a7v;
                    // If ivBack and recyclerView are found but this lookup returns null, control
                    // breaks with id equal to R.id.a7v.
                    SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView,
                            R.id.a7v);
                    if (smartRefreshLayout != null) {
                        id = R.id.aif;
                        TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, R.id.aif);
                        if (tvTitle != null) {
                            // Throws ClassCastException if the layout's root is not a
                            // ConstraintLayout.
                            return new RefreshListPageBinding((ConstraintLayout) rootView, ivBack,
                                    recyclerView, smartRefreshLayout, tvTitle);
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // getResourceName converts the saved ID into its full resource name for the message. It
        // throws Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
