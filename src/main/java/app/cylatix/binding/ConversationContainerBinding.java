/*
 * Wraps a layout whose root is also its only bound view. inflate creates that root from
 * R.layout.a_ and, if asked, adds it to a parent. bind then stores the same FrameLayout object as
 * both the root and flConversation.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import app.cylatix.sugar.R;

public final class ConversationContainerBinding implements ViewBinding {
    @NonNull
    private final FrameLayout rootView;

    /**
     * The same object that getRoot returns.
     */
    @NonNull
    public final FrameLayout flConversation;

    private ConversationContainerBinding(@NonNull FrameLayout rootView,
            @NonNull FrameLayout flConversation) {
        this.rootView = rootView;
        this.flConversation = flConversation;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConversationContainerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConversationContainerBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflate returns the inflated root, not parent. The root is
        // attached only below, and parent must then be non-null.
        View root = inflater.inflate(R.layout.a_, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConversationContainerBinding bind(@NonNull View rootView) {
        // There is no child lookup here whose null result could be reported by ID, so a null root
        // fails at this check with the parameter name.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the root is any other type than FrameLayout.
        FrameLayout flConversation = (FrameLayout) rootView;

        return new ConversationContainerBinding((FrameLayout) rootView, flConversation);
    }
}
