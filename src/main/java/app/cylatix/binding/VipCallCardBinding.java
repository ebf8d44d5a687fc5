/*
 * Builds a holder for the ten required children of the layout R.layout.v2. They are five
 * TextViews, two ImageViews, one LinearLayout and one nested ConstraintLayout, all under a
 * ConstraintLayout root. inflate creates the root and can attach it to a parent before passing it
 * to bind. bind searches for each child in the same order as the fields, inside a labeled block,
 * and records the ID being searched. The first lookup that returns null breaks out to code that
 * throws a NullPointerException naming that ID, so a binding is only built when all ten children
 * are present.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class VipCallCardBinding implements ViewBinding {
    /**
     * Private, and returned through getRoot as the ViewBinding interface requires. It is a
     * different view from vipView, which is a child found by ID.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under R.id.g_, the first ID bind checks.
     */
    @NonNull
    public final TextView btnConfirm;

    @NonNull
    public final TextView btnFollow;

    @NonNull
    public final ImageView ivAvatar;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final TextView tvDuration;

    @NonNull
    public final TextView tvNickname;

    @NonNull
    public final TextView tvReport;

    @NonNull
    public final TextView tvVipContent;

    /**
     * A LinearLayout found under R.id.b0c, the second-to-last lookup.
     */
    @NonNull
    public final LinearLayout viewCallCoupon;

    /**
     * A nested ConstraintLayout found under R.id.b0u. It is separate from the root, even though
     * both have the same type.
     */
    @NonNull
    public final ConstraintLayout vipView;

    /**
     * Private, so only bind can call it, after every argument has passed its null check.
     */
    private VipCallCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnConfirm,
            @NonNull TextView btnFollow, @NonNull ImageView ivAvatar, @NonNull ImageView ivCover,
            @NonNull TextView tvDuration, @NonNull TextView tvNickname, @NonNull TextView tvReport,
            @NonNull TextView tvVipContent, @NonNull LinearLayout viewCallCoupon,
            @NonNull ConstraintLayout vipView) {
        this.rootView = rootView;
        this.btnConfirm = btnConfirm;
        this.btnFollow = btnFollow;
        this.ivAvatar = ivAvatar;
        this.ivCover = ivCover;
        this.tvDuration = tvDuration;
        this.tvNickname = tvNickname;
        this.tvReport = tvReport;
        this.tvVipContent = tvVipContent;
        this.viewCallCoupon = viewCallCoupon;
        this.vipView = vipView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static VipCallCardBinding inflate(@NonNull LayoutInflater inflater) {
        // Null parent and no attaching: the root is inflated without parent layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static VipCallCardBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's root rather than parent.
        // Attaching happens by hand afterwards.
        View root = inflater.inflate(R.layout.v2, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static VipCallCardBinding bind(@NonNull View rootView) {
        // Set before each lookup, so when a break leaves the block it names the child that failed.
        int id;
        missingId: {
            id = R.id.g_;
            // findChildViewById searches rootView's children and returns null when none has this
            // ID. The cast throws ClassCastException if the match is not a TextView.
            TextView btnConfirm = (TextView) ViewBindings.findChildViewById(rootView, R.id.g_);
            if (btnConfirm != null) {
                id = R.id.ee;
                TextView btnFollow = (TextView) ViewBindings.findChildViewById(rootView, R.id.ee);
                if (btnFollow != null) {
                    id = R.id.wc;
                    ImageView ivAvatar = (ImageView) ViewBindings.findChildViewById(rootView, R.id.wc);
                    if (ivAvatar != null) {
                        id = R.id.wl;
                        ImageView ivCover = (ImageView) ViewBindings.findChildViewById(rootView, R.id.wl);
                        if (ivCover != null) {
                            id = R.id.akh;
                            // Example: if btnConfirm, btnFollow, ivAvatar and ivCover are all
                            // found but tvDuration is not, control breaks with id equal to
                            // R.id.akh, and the exception names that resource.
                            TextView tvDuration = (TextView) ViewBindings.findChildViewById(rootView, R.id.akh);
                            if (tvDuration != null) {
                                id = R.id.aku;
                                TextView tvNickname = (TextView) ViewBindings.findChildViewById(rootView, R.id.aku);
                                if (tvNickname != null) {
                                    id = R.id.ah7;
                                    TextView tvReport = (TextView) ViewBindings.findChildViewById(rootView, R.id.ah7);
                                    if (tvReport != null) {
                                        id = R.id.aj4;
                                        TextView tvVipContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.aj4);
                                        if (tvVipContent != null) {
                                            id = R.id.b0c;
                                            LinearLayout viewCallCoupon = (LinearLayout) ViewBindings
                                                    .findChildViewById(rootView, R.id.b0c);
                                            if (viewCallCoupon != null) {
                                                id = R.id.b0u;
                                                // The last lookup. Once it succeeds, every argument
                                                // to the constructor is known to be non-null.
                                                ConstraintLayout vipView = (ConstraintLayout) ViewBindings
                                                        .findChildViewById(rootView, R.id.b0u);
                                                if (vipView != null) {
                                                    // Throws ClassCastException if the layout's root is
                                                    // not a ConstraintLayout.
                                                    return new VipCallCardBinding((ConstraintLayout) rootView,
                                                            btnConfirm, btnFollow, ivAvatar, ivCover, tvDuration,
                                                            tvNickname, tvReport, tvVipContent, viewCallCoupon,
                                                            vipView);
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
                        break missingId;
                    }
                    break missingId;
                }
                break missingId;
            }
            break missingId;
        }
        // Each failed lookup ends here. getResourceName turns the saved id into its full name for
        // the message, and it throws Resources.NotFoundException if the ID is unknown.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
