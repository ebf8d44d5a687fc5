/*
 * Wraps R.layout.a17, whose only required child is a ViewPager2, and exposes the pager and the
 * ConstraintLayout root as typed references. inflate builds the tree and hands its root to bind.
 * bind throws an exception naming R.id.b13 if no view with that ID exists.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class PicturePagerBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found by R.id.b13 anywhere below the root. This class sets no adapter or pages on it.
     */
    @NonNull
    public final ViewPager2 vpPrivatePicture;

    private PicturePagerBinding(
        @NonNull ConstraintLayout rootView,
        @NonNull ViewPager2 vpPrivatePicture
    ) {
        this.rootView = rootView;
        this.vpPrivatePicture = vpPrivatePicture;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PicturePagerBinding bind(@NonNull View view) {
        int id;
        // With a single lookup, the only way to reach the throw is R.id.b13 resolving to null, so
        // the message always names that ID.
        missingId: {
            id = R.id.b13;
            ViewPager2 vpPrivatePicture = ViewBindings.findChildViewById(view, id);
            if (vpPrivatePicture == null) {
                break missingId;
            }

            return new PicturePagerBinding((ConstraintLayout) view, vpPrivatePicture);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static PicturePagerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PicturePagerBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Passing the parent with false lets it supply layout params while bind still receives the
        // inflated root. A true flag with a null parent fails at addView.
        View root = inflater.inflate(R.layout.a17, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }
}
