/*
 * Builds a holder for the six required child views of the layout R.layout.d4, either by inflating
 * that layout or by binding a root that already exists. Both inflate overloads end in bind. bind
 * looks up the children one at a time and stops at the first one it cannot find, so a binding
 * object is created only when every child exists. The root must be a ConstraintLayout, because
 * bind casts it to that type before passing everything to the private constructor, which stores
 * each view in a final field.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

/**
 * Instances come only from the static inflate and bind factories, because the constructor is
 * private. Every field is assigned once there and never changes.
 */
public final class CheckInDayBinding implements ViewBinding {
    /**
     * Kept private and handed out through getRoot, which the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivCheck;

    @NonNull
    public final AppCompatImageView ivCoin;

    @NonNull
    public final AppCompatImageView ivCoupon;

    @NonNull
    public final TextView tvDay;

    @NonNull
    public final TextView tvNum;

    @NonNull
    public final ConstraintLayout viewContent;

    private CheckInDayBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatImageView ivCheck, @NonNull AppCompatImageView ivCoin,
            @NonNull AppCompatImageView ivCoupon, @NonNull TextView tvDay,
            @NonNull TextView tvNum, @NonNull ConstraintLayout viewContent) {
        this.rootView = rootView;
        this.ivCheck = ivCheck;
        this.ivCoin = ivCoin;
        this.ivCoupon = ivCoupon;
        this.tvDay = tvDay;
        this.tvNum = tvNum;
        this.viewContent = viewContent;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CheckInDayBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent, so the root gets no layout params from a parent and is never
        // attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CheckInDayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false, so inflate returns the layout's own root rather than
        // parent. Attaching, when asked for, happens on the next lines. A non-null parent still
        // supplies the root's layout params.
        View root = inflater.inflate(R.layout.d4, parent, false);
        // When attachToParent is true, parent must be non-null, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CheckInDayBinding bind(@NonNull View rootView) {
        // Set to each ID just before that ID is looked up. After a break it therefore names the
        // first child that was not found.
        int id;
        missingId: {
            id = R.id.sm;
            // ViewBindings.findChildViewById searches only the children of rootView, not rootView
            // itself, and returns null when nothing matches. The cast throws ClassCastException if
            // a view with this ID has a different type.
            AppCompatImageView ivCheck = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.sm);
            if (ivCheck != null) {
                id = R.id.sq;
                AppCompatImageView ivCoin = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.sq);
                if (ivCoin != null) {
                    id = R.id.ss;
                    AppCompatImageView ivCoupon = (AppCompatImageView) ViewBindings.findChildViewById(rootView, R.id.ss);
                    if (ivCoupon != null) {
                        id = R.id.ake;
                        TextView tvDay = (TextView) ViewBindings.findChildViewById(rootView, R.id.ake);
                        if (tvDay != null) {
                            id = R.id.agb;
                            TextView tvNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.agb);
                            if (tvNum != null) {
                                id = R.id.b0d;
                                ConstraintLayout viewContent = (ConstraintLayout) ViewBindings.findChildViewById(rootView,
                                        R.id.b0d);
                                if (viewContent != null) {
                                    // Throws ClassCastException if the layout's root is not a
                                    // ConstraintLayout.
                                    return new CheckInDayBinding((ConstraintLayout) rootView, ivCheck,
                                            ivCoin, ivCoupon, tvDay, tvNum, viewContent);
                                }
                                break missingId;
                            }
                            break missingId;
                        }
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Reached only through a break. For example, if ivCheck and ivCoin are found but ivCoupon
        // is not, id holds R.id.ss here, and the message carries that resource's name.
        // getResourceName throws Resources.NotFoundException for an ID these resources do not
        // know.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
