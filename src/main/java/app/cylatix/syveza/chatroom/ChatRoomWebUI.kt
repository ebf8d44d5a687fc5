/*
 * Shows a titled web page in a WebView, taking the title and address from the launching intent.
 * initView clears the cache and history and turns on JavaScript and DOM storage. It keeps
 * navigation inside the opened site's scheme and authority and registers this activity under the
 * name ChatRoom. Scripts on the page can then call getToken and getUser_2 to read the session
 * token and the current user.
 */
package app.cylatix.syveza.chatroom

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.JavascriptInterface
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebChromeClient as ChromeClient
import android.webkit.WebViewClient as WebClient
import android.webkit.WebSettings
import app.cylatix.syveza.base.BaseTitle2UI
import com.syveza.app.mvp.application.MyApplication
import com.google.gson.Gson
import app.cylatix.binding.WebViewBinding
import h5.TokenStore

class ChatRoomWebUI : BaseTitle2UI<WebViewBinding>() {

    override fun initView() {
        super.initView()
        val key_title = intent.getStringExtra("key_title")
        val url = intent.getStringExtra("key_url")
        setTitleText(key_title)
        mViewBinding.webView.clearCache(true)
        mViewBinding.webView.clearHistory()
        val webSetting = mViewBinding.webView.settings
        webSetting.javaScriptEnabled = true //设置支持js
        webSetting.javaScriptCanOpenWindowsAutomatically = false //设置js可以直接打开窗口，如window.open()，默认为false
        webSetting.cacheMode = WebSettings.LOAD_DEFAULT
        webSetting.domStorageEnabled = true
        webSetting.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
        webSetting.loadWithOverviewMode = true
        mViewBinding.webView.isHorizontalScrollBarEnabled = false//水平不显示
        mViewBinding.webView.setVerticalScrollbarOverlay(true)
        mViewBinding.webView.scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        mViewBinding.webView.webChromeClient = ChromeClient()
        // The bridge below hands the token and the user to the page, so only the opened site's pages
        // load here; a link to another site opens in the browser.
        mViewBinding.webView.webViewClient = object : WebClient() {
            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest): Boolean {
                val site = Uri.parse(url)
                // Scheme and authority must both match. For example, an https link to the same
                // host and port stays in the WebView, while an http link to that host or any link
                // to another host opens through ACTION_VIEW.
                if (request.url.scheme == site.scheme && request.url.authority == site.authority) return false
                startActivity(Intent(Intent.ACTION_VIEW, request.url))
                return true
            }
        }
        mViewBinding.webView.addJavascriptInterface(this, "ChatRoom")
        // url!! throws if the intent has no key_url extra. The bridge is registered before this
        // load, so the first page can already call it.
        mViewBinding.webView.loadUrl(url!!)
    }

    @JavascriptInterface
    fun getToken(): String {
        return TokenStore.getToken()
    }

    @JavascriptInterface
    fun getUser_2(): String {
        // Serializes the current user with a new Gson instance on each call and hands the page a
        // JSON string.
        return Gson().toJson(MyApplication.getCurrentUser())
    }
}
