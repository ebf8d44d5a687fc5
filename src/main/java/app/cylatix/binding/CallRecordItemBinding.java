/*
 * Holds typed references to five child views of a LinearLayout-rooted row: two image views and
 * three text views. inflate builds the tree from the layout resource and passes its root to bind.
 * bind looks each child up by id, then either returns a filled binding or throws, naming the first
 * id it could not find.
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
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class CallRecordItemBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final ImageView civAvatar;

    @NonNull
    public final AppCompatImageView ivCallType;

    @NonNull
    public final TextView tvCallStats;

    @NonNull
    public final TextView tvCallTime;

    @NonNull
    public final TextView tvName;

    private CallRecordItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView civAvatar,
            @NonNull AppCompatImageView ivCallType, @NonNull TextView tvCallStats,
            @NonNull TextView tvCallTime, @NonNull TextView tvName) {
        this.rootView = rootView;
        this.civAvatar = civAvatar;
        this.ivCallType = ivCallType;
        this.tvCallStats = tvCallStats;
        this.tvCallTime = tvCallTime;
        this.tvName = tvName;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CallRecordItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CallRecordItemBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToRoot false so that the new row, not the parent, comes back for
        // bind; the parent still supplies LayoutParams, and attaching is done afterwards by hand.
        View root = inflater.inflate(R.layout.cu, parent, false);
        // A true flag needs a non-null parent, since addView is then called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CallRecordItemBinding bind(@NonNull View rootView) {
        // id keeps the last looked-up view so a missing one can be named in the exception.
        int id;
        // The first null lookup leaves this block at once, so only the first missing view in this
        // order is reported and the lookups after it never run.
        missingId: {
            id = R.id.hn;
            ImageView civAvatar = ViewBindings.findChildViewById(rootView, id);
            if (civAvatar == null) {
                break missingId;
            }

            id = R.id.si;
            AppCompatImageView ivCallType = ViewBindings.findChildViewById(rootView, id);
            if (ivCallType == null) {
                break missingId;
            }

            id = R.id.ac1;
            TextView tvCallStats = ViewBindings.findChildViewById(rootView, id);
            if (tvCallStats == null) {
                break missingId;
            }

            id = R.id.ac3;
            TextView tvCallTime = ViewBindings.findChildViewById(rootView, id);
            if (tvCallTime == null) {
                break missingId;
            }

            id = R.id.afz;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            // The cast requires the layout root to be a LinearLayout; any other root throws
            // ClassCastException even when every child was found.
            return new CallRecordItemBinding((LinearLayout) rootView, civAvatar, ivCallType,
                    tvCallStats, tvCallTime, tvName);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
