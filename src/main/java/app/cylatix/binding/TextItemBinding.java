/*
 * Builds a holder for a layout with one required TextView under a ConstraintLayout root. The
 * layout comes from app.cylatix.sugar.R, but the child's ID comes from the imported
 * com.youth.banner.R. bind succeeds only when the inflated layout contains a TextView whose ID
 * equals that constant.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.youth.banner.R;

public final class TextItemBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Found under com.youth.banner.R.id.text, because that is the R imported in this file.
     */
    @NonNull
    public final TextView text;

    private TextItemBinding(@NonNull ConstraintLayout rootView, @NonNull TextView text) {
        this.rootView = rootView;
        this.text = text;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TextItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Written with its full package name because the unqualified R here refers to
        // com.youth.banner.R. attachToRoot is false so the inflated root itself is returned.
        View root = inflater.inflate(app.cylatix.sugar.R.layout.c0, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TextItemBinding bind(@NonNull View rootView) {
        // Returns null if no child of rootView has this ID.
        TextView text = (TextView) ViewBindings.findChildViewById(rootView, R.id.text);
        if (text == null) {
            // With only one child to check, no ID needs to be tracked: the failing ID is always
            // com.youth.banner.R.id.text. getResourceName throws Resources.NotFoundException if
            // these resources do not know it.
            String missingId = rootView.getResources().getResourceName(R.id.text);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Throws ClassCastException if the inflated root is not a ConstraintLayout.
        return new TextItemBinding((ConstraintLayout) rootView, text);
    }
}
