/*
 * Holds typed references to the views of the R.layout.tz layout under its ConstraintLayout root:
 * one plain View and two AppCompatImageViews. Callers get an instance from inflate, which builds
 * the view tree and passes its root to bind, or they call bind on a root that is already inflated.
 * Either way, each field is non-null, or construction ends in an exception.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class CoverDialogBinding implements ViewBinding {
    /**
     * This is the view passed to bind, cast to ConstraintLayout rather than looked up, so a root
     * of any other type fails with a ClassCastException.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View bg;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivCover;

    private CoverDialogBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull View bg,
        @NonNull AppCompatImageView ivClose,
        @NonNull AppCompatImageView ivCover
    ) {
        this.rootView = rootView;
        this.bg = bg;
        this.ivClose = ivClose;
        this.ivCover = ivCover;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CoverDialogBinding bind(@NonNull View view) {
        int id;
        // Each step stores its ID in id before searching, so a null result breaks out with id
        // naming the missing view. For example, if R.id.d5 and R.id.sp resolve but R.id.st does
        // not, id still holds R.id.st when the exception is thrown.
        missingId: {
            id = R.id.d5;
            View bg = ViewBindings.findChildViewById(view, id);
            if (bg == null) {
                break missingId;
            }

            id = R.id.sp;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(view, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.st;
            AppCompatImageView ivCover = ViewBindings.findChildViewById(view, id);
            if (ivCover == null) {
                break missingId;
            }

            return new CoverDialogBinding((ConstraintLayout) view, bg, ivClose, ivCover);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static CoverDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the inflater has no parent to build layout params from, so the
        // root's layout attributes from XML go unused.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CoverDialogBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Inflating with attachToParent false still lets a non-null parent supply layout params.
        // Attaching is done by hand below, and passing true with a null parent fails at addView.
        View root = inflater.inflate(R.layout.tz, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
