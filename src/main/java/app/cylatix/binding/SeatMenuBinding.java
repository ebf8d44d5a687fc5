/*
 * Binds layout er: a ConstraintLayout root with five required text views named as down, invite,
 * lock, lock-all and up buttons. The inflate overloads hand the root to bind. bind looks each one
 * up in a fixed order and throws naming the first absent ID, so a returned binding has all five
 * fields set.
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

public final class SeatMenuBinding implements ViewBinding {
    public final TextView btnDown;
    public final TextView btnInvite;
    public final TextView btnLock;
    public final TextView btnLockAll;
    public final TextView btnUp;
    private final ConstraintLayout rootView;

    private SeatMenuBinding(ConstraintLayout rootView, TextView btnDown, TextView btnInvite, TextView btnLock, TextView btnLockAll, TextView btnUp) {
        this.rootView = rootView;
        this.btnDown = btnDown;
        this.btnInvite = btnInvite;
        this.btnLock = btnLock;
        this.btnLockAll = btnLockAll;
        this.btnUp = btnUp;
    }

    @Override // viewbinding.ViewBinding
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    public static SeatMenuBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * The inflater does not attach. addView does when attachToParent is true, which requires a
     * non-null parent.
     */
    public static SeatMenuBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.er, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SeatMenuBinding bind(View rootView) {
        // i is reassigned before each lookup: ea, eo, ew, ex, g0. If ea, eo and ew resolve but ex
        // is null, the nested ifs end with i equal to ex, and the error names ex.
        int i = R.id.ea;
        TextView btnDown = (TextView) ViewBindings.findChildViewById(rootView, R.id.ea);
        if (btnDown != null) {
            i = R.id.eo;
            TextView btnInvite = (TextView) ViewBindings.findChildViewById(rootView, R.id.eo);
            if (btnInvite != null) {
                i = R.id.ew;
                TextView btnLock = (TextView) ViewBindings.findChildViewById(rootView, R.id.ew);
                if (btnLock != null) {
                    i = R.id.ex;
                    TextView btnLockAll = (TextView) ViewBindings.findChildViewById(rootView, R.id.ex);
                    if (btnLockAll != null) {
                        i = R.id.g0;
                        TextView btnUp2 = (TextView) ViewBindings.findChildViewById(rootView, R.id.g0);
                        if (btnUp2 != null) {
                            // Constructor arguments follow field order, not lookup order, though
                            // here the two match. A root that is not a ConstraintLayout throws
                            // ClassCastException.
                            return new SeatMenuBinding((ConstraintLayout) rootView, btnDown, btnInvite, btnLock, btnLockAll, btnUp2);
                        }
                    }
                }
            }
        }
        // getResourceName turns the tracked integer into a readable name for the
        // NullPointerException message.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
