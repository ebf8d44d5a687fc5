/*
 * Binds a ConstraintLayout-rooted screen holding a ViewPager2, a FrameLayout, a LinearLayout, a
 * StatusBarView, four TextViews and an inner ConstraintLayout. inflate creates the tree and hands
 * the root to bind. bind resolves the nine children in a fixed order and throws with the name of
 * the first one missing. Otherwise it returns a binding that exposes each child as a final field.
 * No state exists beyond those references.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import app.cylatix.sugar.R;

import com.syveza.app.utils.StatusBarView;

public final class SoundEditBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FrameLayout flSave;

    @NonNull
    public final LinearLayout llTitle;

    @NonNull
    public final StatusBarView statusView;

    @NonNull
    public final TextView tvBack;

    @NonNull
    public final TextView tvFlow;

    @NonNull
    public final TextView tvSoundWave;

    @NonNull
    public final TextView tvTitle;

    /**
     * Bound as a bare ConstraintLayout, unlike ChatDetailsBinding, where the same id constant
     * R.id.b0k is wrapped in a TitleBarBinding; no nested binding is created here.
     */
    @NonNull
    public final ConstraintLayout viewTitleBar;

    @NonNull
    public final ViewPager2 vp;

    private SoundEditBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout flSave,
            @NonNull LinearLayout llTitle, @NonNull StatusBarView statusView,
            @NonNull TextView tvBack, @NonNull TextView tvFlow, @NonNull TextView tvSoundWave,
            @NonNull TextView tvTitle, @NonNull ConstraintLayout viewTitleBar,
            @NonNull ViewPager2 vp) {
        this.rootView = rootView;
        this.flSave = flSave;
        this.llTitle = llTitle;
        this.statusView = statusView;
        this.tvBack = tvBack;
        this.tvFlow = tvFlow;
        this.tvSoundWave = tvSoundWave;
        this.tvTitle = tvTitle;
        this.viewTitleBar = viewTitleBar;
        this.vp = vp;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SoundEditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SoundEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so the returned view is the screen root that bind casts; the
        // parent only shapes the LayoutParams.
        View root = inflater.inflate(R.layout.a4, parent, false);
        // A true flag with a null parent fails at addView, so attaching requires a parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SoundEditBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view so a missing one can be named in the exception.
        int id;
        // For example, if statusView at R.id.a94 is missing, flSave and llTitle have already been
        // found but are discarded, and the exception names a94.
        missingId: {
            id = R.id.oi;
            FrameLayout flSave = ViewBindings.findChildViewById(rootView, id);
            if (flSave == null) {
                break missingId;
            }

            id = R.id.yu;
            LinearLayout llTitle = ViewBindings.findChildViewById(rootView, id);
            if (llTitle == null) {
                break missingId;
            }

            id = R.id.a94;
            // StatusBarView is a custom class, and the generic lookup casts at this assignment, so
            // a different widget at this id throws ClassCastException instead of leaving the
            // block.
            StatusBarView statusView = ViewBindings.findChildViewById(rootView, id);
            if (statusView == null) {
                break missingId;
            }

            id = R.id.abt;
            TextView tvBack = ViewBindings.findChildViewById(rootView, id);
            if (tvBack == null) {
                break missingId;
            }

            id = R.id.add;
            TextView tvFlow = ViewBindings.findChildViewById(rootView, id);
            if (tvFlow == null) {
                break missingId;
            }

            id = R.id.ahv;
            TextView tvSoundWave = ViewBindings.findChildViewById(rootView, id);
            if (tvSoundWave == null) {
                break missingId;
            }

            id = R.id.ayv;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.b0k;
            ConstraintLayout viewTitleBar = ViewBindings.findChildViewById(rootView, id);
            if (viewTitleBar == null) {
                break missingId;
            }

            id = R.id.b0z;
            // This is the last lookup: reaching the return below means all nine ids were present.
            ViewPager2 vp = ViewBindings.findChildViewById(rootView, id);
            if (vp == null) {
                break missingId;
            }

            return new SoundEditBinding((ConstraintLayout) rootView, flSave, llTitle, statusView,
                    tvBack, tvFlow, tvSoundWave, tvTitle, viewTitleBar, vp);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
