/*
 * Holds the single WebView of layout a0l together with its ConstraintLayout root. inflate inflates
 * the layout, and bind looks up the WebView, throwing a NullPointerException with its resource
 * name when it is absent.
 */
package app.cylatix.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.cylatix.sugar.R;

public final class WebViewBinding implements ViewBinding {

    private final ConstraintLayout rootView;

    /**
    android.webkit.WebView webView*/
    public final WebView webView;

    private WebViewBinding(ConstraintLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static WebViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static WebViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
         // parent only supplies layout params here; if attachToParent is true, the addView below
         // needs parent to be non-null.
         View root = inflater.inflate(R.layout.a0l, parent, false);
         if (attachToParent) {
             parent.addView(root);
         }
         return bind(root);
    }

    public static WebViewBinding bind(View rootView) {
        int id;
        missingId:
        {
            // With one lookup, the reported id can only be R.id.b16; the labeled block keeps the
            // same fall-through shape as the bindings with more views.
            id = R.id.b16;
            WebView webView = (WebView)ViewBindings.findChildViewById(rootView, id);
            if (webView != null) {
                return new WebViewBinding((ConstraintLayout) rootView, webView);
            }
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
