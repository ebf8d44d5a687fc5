/*
 * Shows a bottom dialog at 70% of the screen height that loads a page in a WebView and exposes
 * this dialog to the page's JavaScript as SyvezaBridge. The URL and token come from the arguments
 * that withUrl and withToken set before showing. onInitView reads both, so they must be in place
 * before the view is created. Bridge methods let the page close the dialog, open the recharge
 * flow, and read the token, the current user as JSON and the app's package name.
 */
package app.cylatix.syveza.chatroom.dialog

import android.annotation.SuppressLint
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebChromeClient as WebChromeClientImpl
import android.webkit.WebSettings
import android.webkit.WebViewClient as WebViewClientImpl
import app.cylatix.binding.WebViewBinding2
import app.cylatix.syveza.util.CallLauncher
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ScreenUtils
import com.syveza.app.mvp.application.MyApplication
import com.google.gson.Gson
import base.BaseBindingDialog

class WebViewDialog : BaseBindingDialog<WebViewBinding2>() {
    override fun getGravity() = Gravity.BOTTOM
    /**
     * For example, a 2400px-tall screen gives 1680px, with any fraction dropped by toInt.
     */
    override fun getDialogHeight() = (ScreenUtils.getScreenHeight() * 0.7).toInt()

    private var token: String? = null

    @SuppressLint("JavascriptInterface")
    override fun onInitView() {
        super.onInitView()
        val url = arguments?.getString("key_url")
        token = arguments?.getString("key_token")
        // Cache and history are cleared each time the view is created, so pages are fetched again
        // rather than taken from earlier openings.
        mViewBinding.webView.clearCache(true)
        mViewBinding.webView.clearHistory()
        mViewBinding.webView.settings.apply {
            setJavaScriptEnabled(true)
            setJavaScriptCanOpenWindowsAutomatically(false)
            setCacheMode(WebSettings.LOAD_DEFAULT)
            setDomStorageEnabled(true)
            setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN)
            setLoadWithOverviewMode(true)
        }

        mViewBinding.webView.isHorizontalScrollBarEnabled = false
        mViewBinding.webView.setVerticalScrollbarOverlay(true)
        mViewBinding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY

        mViewBinding.webView.webChromeClient = WebChromeClientImpl()
        // The bridge below hands the token and the user to the page, so only the game's own pages
        // load here; a link to another site opens in the browser.
        mViewBinding.webView.webViewClient = object : WebViewClientImpl() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val site = Uri.parse(url)
                if (request.url.scheme == site.scheme && request.url.authority == site.authority) return false
                // Any other URL goes to an activity that can view it, and returning true stops the
                // WebView from loading it.
                startActivity(Intent(Intent.ACTION_VIEW, request.url))
                return true
            }
        }
        // Exposes every @JavascriptInterface method of this dialog under that name. It is added
        // before loadUrl, so the first page already sees it.
        mViewBinding.webView.addJavascriptInterface(this, "SyvezaBridge")

        // Throws if withUrl was never called, because the URL is read with !!.
        mViewBinding.webView.loadUrl(url!!)
    }

    @JavascriptInterface
    fun finishForJs() {
        dismiss()
    }

    @JavascriptInterface
    fun recharge() {
        // Opens recharge with childFragmentManager and the label "WebActivity". startWallet makes
        // the identical call.
        CallLauncher.showRecharge(requireContext(), childFragmentManager, 1, "WebActivity")
    }

    @JavascriptInterface
    fun startWallet() {
        CallLauncher.showRecharge(requireContext(), childFragmentManager, 1, "WebActivity")
    }

    @JavascriptInterface
    fun getToken(): String? {
        // Returns null when withToken was not called before the view was created.
        return this.token
    }

    @JavascriptInterface
    fun getUser(): String {
        // Serializes whatever MyApplication.getCurrentUser returns, using a new Gson on each call.
        // Gson writes the string "null" if that value is null.
        return Gson().toJson(MyApplication.getCurrentUser())
    }

    @JavascriptInterface
    fun getAppPackageName(): String {
        return AppUtils.getAppPackageName()

    }

    /**
     * Adds to an existing arguments bundle instead of replacing it, so withUrl and withToken can
     * be chained in either order. For example, withUrl(u).withToken(t) leaves both keys in one
     * bundle.
     */
    fun withToken(token: String): WebViewDialog {
        if (arguments != null) {
            requireArguments().putString("key_token", token)
        } else {
            arguments = Bundle().apply {
                putString("key_token", token)
            }
        }
        return this
    }

    /**
     * Uses the same merge as withToken, under the key that onInitView and shouldOverrideUrlLoading
     * read.
     */
    fun withUrl(url: String): WebViewDialog {
        if (arguments != null) {
            requireArguments().putString("key_url", url)
        } else {
            arguments = Bundle().apply {
                putString("key_url", url)
            }
        }
        return this
    }

}
