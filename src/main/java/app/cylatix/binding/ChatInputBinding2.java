/*
 * Inflates the R.layout.a0d layout, or wraps a view inflated elsewhere, and holds typed references
 * to thirteen child views plus the ConstraintLayout root. Both inflate overloads end in bind. bind
 * looks up each child by its R.id in a fixed order and stops at the first one that is absent,
 * throwing a NullPointerException that names that ID. Otherwise it passes every reference to the
 * private constructor. All fields are final, so a binding keeps pointing at the view tree it was
 * built from.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.syveza.view.MyRecyclerView;
import app.cylatix.sugar.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class ChatInputBinding2 implements ViewBinding {
    /**
     * Reached only through getRoot. bind casts the given view to ConstraintLayout at its very end,
     * so a root of any other type fails with ClassCastException just before construction.
     */
    private final ConstraintLayout rootView;

    public final ConstraintLayout bottomView;
    public final ImageView btnSend;
    public final EditText etContent;
    public final ImageView ivBack;
    public final ImageView ivReset;
    public final FrameLayout keyboardView;
    public final MyRecyclerView recyclerView;
    public final SmartRefreshLayout smartRefreshLayout;
    public final FrameLayout tipView;
    public final ImageView tvRole;
    public final TextView tvTip;
    public final TextView tvTitle;
    public final ConstraintLayout viewTitleBar;

    /**
     * Private, so instances come only from bind, after every lookup has returned a non-null view;
     * none of the public fields is ever null.
     */
    private ChatInputBinding2(
            ConstraintLayout rootView,
            ConstraintLayout bottomView,
            ImageView btnSend,
            EditText etContent,
            ImageView ivBack,
            ImageView ivReset,
            FrameLayout keyboardView,
            MyRecyclerView recyclerView,
            SmartRefreshLayout smartRefreshLayout,
            FrameLayout tipView,
            ImageView tvRole,
            TextView tvTip,
            TextView tvTitle,
            ConstraintLayout viewTitleBar) {
        this.rootView = rootView;
        this.bottomView = bottomView;
        this.btnSend = btnSend;
        this.etContent = etContent;
        this.ivBack = ivBack;
        this.ivReset = ivReset;
        this.keyboardView = keyboardView;
        this.recyclerView = recyclerView;
        this.smartRefreshLayout = smartRefreshLayout;
        this.tipView = tipView;
        this.tvRole = tvRole;
        this.tvTip = tvTip;
        this.tvTitle = tvTitle;
        this.viewTitleBar = viewTitleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent, so the root's layout_ attributes have no parent to resolve against
     * and the result is not attached anywhere.
     */
    public static ChatInputBinding2 inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static ChatInputBinding2 inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the parent supply layout params while
        // inflate still returns the layout's own root rather than parent. The root is then
        // attached by hand, so bind always receives the inflated root. When attachToParent is
        // true, parent must be non-null or addView throws.
        View view = inflater.inflate(R.layout.a0d, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /**
     * Accepts any view whose descendants carry these IDs, for example a root that was inflated
     * elsewhere.
     */
    public static ChatInputBinding2 bind(View rootView) {
        // Updated before every lookup so that, when a lookup breaks out of the block, id still
        // names the view that was missing.
        int id;
        missingId:
        {
            id = R.id.df;
            // findChildViewById searches only the root's children, so the root itself can never
            // satisfy one of these IDs. A match of the wrong class throws ClassCastException here
            // instead of the missing-view error.
            ConstraintLayout bottomView = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (bottomView == null) {
                break missingId;
            }

            id = R.id.fs;
            ImageView btnSend = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (btnSend == null) {
                break missingId;
            }

            id = R.id.lt;
            EditText etContent = (EditText) ViewBindings.findChildViewById(rootView, id);
            if (etContent == null) {
                break missingId;
            }

            id = R.id.sa;
            ImageView ivBack = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.v9;
            ImageView ivReset = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (ivReset == null) {
                break missingId;
            }

            id = R.id.x9;
            FrameLayout keyboardView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (keyboardView == null) {
                break missingId;
            }

            id = R.id.a4r;
            // R.id.a4r and R.id.a7v are also the IDs that RecyclerListBinding3 and
            // TitledListBinding look up for their list and refresh views.
            MyRecyclerView recyclerView = (MyRecyclerView) ViewBindings.findChildViewById(rootView, id);
            if (recyclerView == null) {
                break missingId;
            }

            id = R.id.a7v;
            SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) ViewBindings.findChildViewById(rootView, id);
            if (smartRefreshLayout == null) {
                break missingId;
            }

            id = R.id.aak;
            FrameLayout tipView = (FrameLayout) ViewBindings.findChildViewById(rootView, id);
            if (tipView == null) {
                break missingId;
            }

            id = R.id.aha;
            ImageView tvRole = (ImageView) ViewBindings.findChildViewById(rootView, id);
            if (tvRole == null) {
                break missingId;
            }

            id = R.id.aia;
            TextView tvTip = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTip == null) {
                break missingId;
            }

            id = R.id.aif;
            TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.b0k;
            ConstraintLayout viewTitleBar = (ConstraintLayout) ViewBindings.findChildViewById(rootView, id);
            if (viewTitleBar == null) {
                break missingId;
            }

            // Reached only when all thirteen lookups succeeded.
            return new ChatInputBinding2(
                    (ConstraintLayout) rootView,
                    bottomView,
                    btnSend,
                    etContent,
                    ivBack,
                    ivReset,
                    keyboardView,
                    recyclerView,
                    smartRefreshLayout,
                    tipView,
                    tvRole,
                    tvTip,
                    tvTitle,
                    viewTitleBar);
        }
        // Example: if the layout has bottomView and btnSend but no R.id.lt, the third check breaks
        // out with id equal to R.id.lt, and the message ends with that ID's full resource name.
        // Only the first missing ID is reported, in the order above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
