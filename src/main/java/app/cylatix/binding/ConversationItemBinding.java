/*
 * Binds layout cf, a LinearLayout root holding an avatar image and four text views: content,
 * nickname, time and unread count. Callers get an instance from inflate or bind. bind resolves
 * each child in a fixed order and throws at the first absent one, so every public field of a
 * returned binding is set.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.cylatix.sugar.R;

import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ConversationItemBinding implements ViewBinding {
    public final ImageView civAvatar;
    public final TextView tvContent;
    public final TextView tvNickName;
    public final TextView tvTime;
    public final TextView tvUnreadNum;
    private final LinearLayout rootView;

    private ConversationItemBinding(LinearLayout rootView, ImageView civAvatar, TextView tvContent, TextView tvNickName, TextView tvTime, TextView tvUnreadNum) {
        this.rootView = rootView;
        this.civAvatar = civAvatar;
        this.tvContent = tvContent;
        this.tvNickName = tvNickName;
        this.tvTime = tvTime;
        this.tvUnreadNum = tvUnreadNum;
    }

    @Override // viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static ConversationItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * attachToParent is applied through addView after inflation rather than by the inflater. With
     * true, parent must be non-null.
     */
    public static ConversationItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.cf, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static ConversationItemBinding bind(View rootView) {
        // i holds the ID currently being searched. Order is hn, ach, ag1, ai9, aiw. If hn, ach and
        // ag1 resolve but ai9 is null, control skips to the throw with i equal to ai9.
        int i = R.id.hn;
        ImageView civAvatar2 = (ImageView) ViewBindings.findChildViewById(rootView, R.id.hn);
        if (civAvatar2 != null) {
            i = R.id.ach;
            TextView tvContent = (TextView) ViewBindings.findChildViewById(rootView, R.id.ach);
            if (tvContent != null) {
                i = R.id.ag1;
                TextView tvNickName = (TextView) ViewBindings.findChildViewById(rootView, R.id.ag1);
                if (tvNickName != null) {
                    i = R.id.ai9;
                    TextView tvTime = (TextView) ViewBindings.findChildViewById(rootView, R.id.ai9);
                    if (tvTime != null) {
                        i = R.id.aiw;
                        TextView tvUnreadNum = (TextView) ViewBindings.findChildViewById(rootView, R.id.aiw);
                        if (tvUnreadNum != null) {
                            // This root is cast to LinearLayout, unlike the ConstraintLayout roots
                            // of the other bindings here. A mismatched root throws
                            // ClassCastException.
                            return new ConversationItemBinding((LinearLayout) rootView, civAvatar2, tvContent, tvNickName, tvTime, tvUnreadNum);
                        }
                    }
                }
            }
        }
        // Resolves i to its resource name for the message, so the error names the exact missing
        // view.
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
