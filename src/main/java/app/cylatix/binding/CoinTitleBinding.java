/*
 * Gives typed access to the image, the image container and the coin and title text views of layout
 * cw. inflate inflates that layout and passes the root to bind, which finds the four children in
 * order and throws a NullPointerException naming the first one that is missing.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.yalantis.ucrop.R;

public final class CoinTitleBinding implements ViewBinding {

    /**
     * Set only from bind's cast of the passed view, so the root of the layout must be a
     * ConstraintLayout.
     */
    private final ConstraintLayout rootView;

    /**
    androidx.appcompat.widget.AppCompatImageView image*/
    public final AppCompatImageView image;

    /**
    android.widget.FrameLayout imageContainer*/
    public final FrameLayout imageContainer;

    /**
    android.widget.TextView tvCoin*/
    public final TextView tvCoin;

    /**
    android.widget.TextView tvTitle*/
    public final TextView tvTitle;

    private CoinTitleBinding(ConstraintLayout rootView, AppCompatImageView image, FrameLayout imageContainer, TextView tvCoin, TextView tvTitle) {
        this.rootView = rootView;
        this.image = image;
        this.imageContainer = imageContainer;
        this.tvCoin = tvCoin;
        this.tvTitle = tvTitle;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static CoinTitleBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static CoinTitleBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
         // The layout is named through app.cylatix.sugar.R in full because the R imported in this
         // file is com.yalantis.ucrop.R.
         View root = inflater.inflate(app.cylatix.sugar.R.layout.cw, parent, false);
         if (attachToParent) {
             parent.addView(root);
         }
         return bind(root);
    }

    public static CoinTitleBinding bind(View rootView) {
        int id;
        missingId:
        {
            // The image id comes from the imported com.yalantis.ucrop.R, while the other three ids
            // come from app.cylatix.sugar.R, so the image lookup only succeeds if the layout tags
            // the image with that class's id.
            id = R.id.image;
            AppCompatImageView image = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
            if (image != null) {
                id = app.cylatix.sugar.R.id.qa;
                FrameLayout imageContainer = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                if (imageContainer != null) {
                    id = app.cylatix.sugar.R.id.acd;
                    TextView tvCoin = (TextView)ViewBindings.findChildViewById(rootView, id);
                    if (tvCoin != null) {
                        id = app.cylatix.sugar.R.id.aif;
                        TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                        if (tvTitle != null) {
                            return new CoinTitleBinding((ConstraintLayout) rootView, image, imageContainer, tvCoin, tvTitle);
                        }
                    }
                }
            }
        }
        // Reached when any lookup returns null. id still holds the last id tried: for example
        // R.id.acd if tvCoin is absent after image and imageContainer were found.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
