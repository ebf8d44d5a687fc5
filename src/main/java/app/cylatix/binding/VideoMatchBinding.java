/*
 * Binds layout ut to eleven typed fields: a TextureView preview, two FrameLayout covers, three
 * images, a RecyclerView, a title bar, and start and back text views. Both inflate overloads end
 * in bind, which checks the eleven ids in field order and builds the binding only when each one is
 * found. The first miss is reported by resource name in a NullPointerException. After lookup the
 * binding only stores the views and never configures them, so listeners and the preview surface
 * are set up by whoever holds it.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.TextureView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class VideoMatchBinding implements ViewBinding {

    /**
     * Cast from the view passed to bind, so ut must have a ConstraintLayout root distinct from the
     * viewTitleBar child.
     */
    private final ConstraintLayout rootView;

    /**
    android.widget.TextView btnStart*/
    public final TextView btnStart;

    /**
    android.widget.TextView btnTitleBack*/
    public final TextView btnTitleBack;

    /**
    android.widget.FrameLayout cover1*/
    public final FrameLayout cover1;

    /**
    android.widget.FrameLayout cover2*/
    public final FrameLayout cover2;

    /**
    androidx.appcompat.widget.AppCompatImageView ivFemale*/
    public final AppCompatImageView ivFemale;

    /**
    androidx.appcompat.widget.AppCompatImageView ivHeart*/
    public final AppCompatImageView ivHeart;

    /**
    androidx.appcompat.widget.AppCompatImageView ivMale*/
    public final AppCompatImageView ivMale;

    /**
    androidx.recyclerview.widget.RecyclerView recyclerView*/
    public final RecyclerView recyclerView;

    /**
    android.widget.TextView tvTitle*/
    public final TextView tvTitle;

    /**
    android.view.TextureView videoPreview*/
    public final TextureView videoPreview;

    /**
    androidx.constraintlayout.widget.ConstraintLayout viewTitleBar*/
    public final ConstraintLayout viewTitleBar;

    /**
     * Only bind calls this, and only with all eleven views found, so no field is null.
     */
    private VideoMatchBinding(ConstraintLayout rootView, TextView btnStart, TextView btnTitleBack, FrameLayout cover1, FrameLayout cover2, AppCompatImageView ivFemale, AppCompatImageView ivHeart, AppCompatImageView ivMale, RecyclerView recyclerView, TextView tvTitle, TextureView videoPreview, ConstraintLayout viewTitleBar) {
        this.rootView = rootView;
        this.btnStart = btnStart;
        this.btnTitleBack = btnTitleBack;
        this.cover1 = cover1;
        this.cover2 = cover2;
        this.ivFemale = ivFemale;
        this.ivHeart = ivHeart;
        this.ivMale = ivMale;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.videoPreview = videoPreview;
        this.viewTitleBar = viewTitleBar;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is passed, so the root is detached and has no parent-derived layout params until
     * the caller adds it.
     */
    public static VideoMatchBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static VideoMatchBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
         // Attachment is done by hand after inflation. With attachToParent true, parent must be
         // non-null or addView throws a NullPointerException.
         View root = inflater.inflate(R.layout.ut, parent, false);
         if (attachToParent) {
             parent.addView(root);
         }
         return bind(root);
    }

    /**
     * Each lookup sets id first; a failed null check falls to the end of the labeled block,
     * skipping every later lookup.
     */
    public static VideoMatchBinding bind(View rootView) {
        int id;
        missingId:
        {
            id = R.id.fw;
            TextView btnStart = (TextView)ViewBindings.findChildViewById(rootView, id);
            if (btnStart != null) {
                id = R.id.gm;
                TextView btnTitleBack = (TextView)ViewBindings.findChildViewById(rootView, id);
                if (btnTitleBack != null) {
                    // cover1 and cover2 have the same FrameLayout type but separate ids, k7 and
                    // k8. Swapping the ids in the layout swaps the fields silently, because only
                    // type and presence are checked.
                    id = R.id.k7;
                    FrameLayout cover1 = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                    if (cover1 != null) {
                        id = R.id.k8;
                        FrameLayout cover2 = (FrameLayout)ViewBindings.findChildViewById(rootView, id);
                        if (cover2 != null) {
                            id = R.id.t4;
                            AppCompatImageView ivFemale = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
                            if (ivFemale != null) {
                                id = R.id.tg;
                                AppCompatImageView ivHeart = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
                                if (ivHeart != null) {
                                    id = R.id.ua;
                                    AppCompatImageView ivMale = (AppCompatImageView)ViewBindings.findChildViewById(rootView, id);
                                    if (ivMale != null) {
                                        // R.id.a4r is also the recycler id in both refresh
                                        // bindings; here it is the eighth lookup, reached only
                                        // after the seven views before it are found.
                                        id = R.id.a4r;
                                        RecyclerView recyclerView = (RecyclerView)ViewBindings.findChildViewById(rootView, id);
                                        if (recyclerView != null) {
                                            id = R.id.ayv;
                                            TextView tvTitle = (TextView)ViewBindings.findChildViewById(rootView, id);
                                            if (tvTitle != null) {
                                                id = R.id.azu;
                                                // videoPreview must be a TextureView. A view of
                                                // another class under this id fails the cast with a
                                                // ClassCastException, not the missing-view
                                                // exception.
                                                TextureView videoPreview = (TextureView)ViewBindings.findChildViewById(rootView, id);
                                                if (videoPreview != null) {
                                                    // viewTitleBar uses b0b here, unlike the b0k used by
                                                    // SignInBinding for its field of the same name.
                                                    id = R.id.b0b;
                                                    ConstraintLayout viewTitleBar = (ConstraintLayout)ViewBindings.findChildViewById(rootView, id);
                                                    if (viewTitleBar != null) {
                                                        return new VideoMatchBinding((ConstraintLayout) rootView, btnStart, btnTitleBack, cover1, cover2, ivFemale, ivHeart, ivMale, recyclerView, tvTitle, videoPreview, viewTitleBar);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // For example, with btnStart and btnTitleBack found but no view under k7, id is R.id.k7
        // and the resource name in the message points to cover1.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
