/*
 * Builds a holder for the ten required children of the layout R.layout.fm, either by inflating it
 * or by binding a root that already exists. The children are three TextViews, one LinearLayout,
 * five ImageViews and one ConstraintLayout. bind looks them up in the same order as the fields,
 * inside a labeled block. The first child that is absent ends the search, and bind throws a
 * NullPointerException naming that child's resource, so no binding is returned with a missing
 * view. The root is cast to ConstraintLayout, so the layout must have one at its top.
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

public final class RatingDialogBinding implements ViewBinding {
    /**
     * Private, and returned through getRoot as the ViewBinding interface requires.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView btnCancel;

    @NonNull
    public final TextView btnOK;

    @NonNull
    public final LinearLayout content;

    /**
     * The five star images are separate fields, ivStar1 to ivStar5. Each one is found under its
     * own ID, from R.id.vh through R.id.vl.
     */
    @NonNull
    public final ImageView ivStar1;

    @NonNull
    public final ImageView ivStar2;

    @NonNull
    public final ImageView ivStar3;

    @NonNull
    public final ImageView ivStar4;

    @NonNull
    public final ImageView ivStar5;

    @NonNull
    public final ConstraintLayout ratingBar;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so the only way to build a binding is bind, which passes in only views it has
     * already checked for null.
     */
    private RatingDialogBinding(@NonNull ConstraintLayout rootView, @NonNull TextView btnCancel,
            @NonNull TextView btnOK, @NonNull LinearLayout content, @NonNull ImageView ivStar1,
            @NonNull ImageView ivStar2, @NonNull ImageView ivStar3, @NonNull ImageView ivStar4,
            @NonNull ImageView ivStar5, @NonNull ConstraintLayout ratingBar,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnCancel = btnCancel;
        this.btnOK = btnOK;
        this.content = content;
        this.ivStar1 = ivStar1;
        this.ivStar2 = ivStar2;
        this.ivStar3 = ivStar3;
        this.ivStar4 = ivStar4;
        this.ivStar5 = ivStar5;
        this.ratingBar = ratingBar;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // Uses a null parent and no attaching, so the root is inflated without parent layout
        // params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static RatingDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so that inflate returns the layout's own root. Attaching, if
        // requested, is done by hand on the next lines.
        View root = inflater.inflate(R.layout.fm, parent, false);
        // parent must be non-null whenever attachToParent is true, because addView is called on it
        // without a check.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static RatingDialogBinding bind(@NonNull View rootView) {
        // Updated before each lookup, so at the failure point it holds the ID of the child that
        // was not found.
        int id;
        missingId: {
            id = R.id.e4;
            TextView btnCancel = (TextView) ViewBindings.findChildViewById(rootView, R.id.e4);
            if (btnCancel != null) {
                id = R.id.fe;
                TextView btnOK = (TextView) ViewBindings.findChildViewById(rootView, R.id.fe);
                if (btnOK != null) {
                    // This ID constant comes from com.yalantis.ucrop.R rather than
                    // app.cylatix.sugar.R. The lookup succeeds only if the inflated layout gives
                    // its child a matching ID.
                    id = com.yalantis.ucrop.R.id.content;
                    LinearLayout content = (LinearLayout) ViewBindings.findChildViewById(rootView,
                            com.yalantis.ucrop.R.id.content);
                    if (content != null) {
                        id = R.id.vh;
                        // Example of a failure: if ivStar1 and ivStar2 are found but ivStar3 is
                        // not, control breaks with id set to R.id.vj, and the exception names that
                        // resource.
                        ImageView ivStar1 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.vh);
                        if (ivStar1 != null) {
                            id = R.id.vi;
                            ImageView ivStar2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.vi);
                            if (ivStar2 != null) {
                                id = R.id.vj;
                                ImageView ivStar3 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.vj);
                                if (ivStar3 != null) {
                                    id = R.id.vk;
                                    ImageView ivStar4 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.vk);
                                    if (ivStar4 != null) {
                                        id = R.id.vl;
                                        ImageView ivStar5 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.vl);
                                        if (ivStar5 != null) {
                                            id = R.id.a44;
                                            ConstraintLayout ratingBar = (ConstraintLayout) ViewBindings
                                                    .findChildViewById(rootView, R.id.a44);
                                            if (ratingBar != null) {
                                                id = R.id.aif;
                                                TextView tvTitle = (TextView) ViewBindings.findChildViewById(rootView,
                                                        R.id.aif);
                                                if (tvTitle != null) {
                                                    // Throws ClassCastException if the layout's root is
                                                    // not a ConstraintLayout.
                                                    return new RatingDialogBinding((ConstraintLayout) rootView, btnCancel,
                                                            btnOK, content, ivStar1, ivStar2, ivStar3, ivStar4, ivStar5,
                                                            ratingBar, tvTitle);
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
        // Every failed lookup arrives here. getResourceName turns the saved id into a readable
        // name, and it throws Resources.NotFoundException for an ID these resources do not
        // contain.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
