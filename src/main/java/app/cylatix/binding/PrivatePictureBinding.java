/*
 * Binds seven child views of R.layout.a16 to typed fields under a ConstraintLayout root: two
 * nested ConstraintLayouts, two ImageViews, a PhotoView and two TextViews. inflate creates the
 * tree and calls bind, which searches for each child by ID in declaration order and throws on the
 * first one missing. The R.id.st lookup uses the same ID as CoverDialogBinding's ivCover, but here
 * it is typed ImageView rather than AppCompatImageView.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.luck.picture.lib.photoview.PhotoView;

public final class PrivatePictureBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A nested ConstraintLayout found by R.id.i5. It and clUnlocked are separate descendants, and
     * both must exist for bind to succeed.
     */
    @NonNull
    public final ConstraintLayout clBeLocked;

    @NonNull
    public final ConstraintLayout clUnlocked;

    @NonNull
    public final ImageView ivCover;

    @NonNull
    public final ImageView ivLock;

    /**
     * Found by R.id.a41. The lookup's generic cast requires a PhotoView or a subclass, or the
     * assignment throws ClassCastException.
     */
    @NonNull
    public final PhotoView pvPrivatePicture;

    @NonNull
    public final TextView tv1;

    @NonNull
    public final TextView tvCoin;

    private PrivatePictureBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ConstraintLayout clBeLocked,
        @NonNull ConstraintLayout clUnlocked,
        @NonNull ImageView ivCover,
        @NonNull ImageView ivLock,
        @NonNull PhotoView pvPrivatePicture,
        @NonNull TextView tv1,
        @NonNull TextView tvCoin
    ) {
        this.rootView = rootView;
        this.clBeLocked = clBeLocked;
        this.clUnlocked = clUnlocked;
        this.ivCover = ivCover;
        this.ivLock = ivLock;
        this.pvPrivatePicture = pvPrivatePicture;
        this.tv1 = tv1;
        this.tvCoin = tvCoin;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PrivatePictureBinding bind(@NonNull View view) {
        int id;
        // Each step overwrites id before searching, so a break carries the ID of the view that
        // failed. For example, a missing R.id.u9 stops bind after three successful lookups, and
        // the message names that ID's resource.
        missingId: {
            id = R.id.i5;
            ConstraintLayout clBeLocked = ViewBindings.findChildViewById(view, id);
            if (clBeLocked == null) {
                break missingId;
            }

            id = R.id.j1;
            ConstraintLayout clUnlocked = ViewBindings.findChildViewById(view, id);
            if (clUnlocked == null) {
                break missingId;
            }

            id = R.id.st;
            ImageView ivCover = ViewBindings.findChildViewById(view, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.u9;
            ImageView ivLock = ViewBindings.findChildViewById(view, id);
            if (ivLock == null) {
                break missingId;
            }

            id = R.id.a41;
            PhotoView pvPrivatePicture = ViewBindings.findChildViewById(view, id);
            if (pvPrivatePicture == null) {
                break missingId;
            }

            id = R.id.abf;
            TextView tv1 = ViewBindings.findChildViewById(view, id);
            if (tv1 == null) {
                break missingId;
            }

            id = R.id.acd;
            TextView tvCoin = ViewBindings.findChildViewById(view, id);
            if (tvCoin == null) {
                break missingId;
            }

            // The root is cast, not looked up, so a root that is not a ConstraintLayout fails
            // here, even after all seven lookups have succeeded.
            return new PrivatePictureBinding((ConstraintLayout) view, clBeLocked, clUnlocked, ivCover,
                    ivLock, pvPrivatePicture, tv1, tvCoin);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PrivatePictureBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PrivatePictureBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // The inflater never attaches the view, so bind gets the inflated root even when
        // attachToParent is true. Attaching then needs a non-null parent.
        View root = inflater.inflate(R.layout.a16, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
