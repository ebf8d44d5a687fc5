/*
 * Shows a web page inside the app. The title extra fills the bar, the url extra is loaded into the
 * WebView, and a progress bar follows loading until the page completes.
 */
package com.syveza.app.mvp.ui.activity

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.webkit.WebViewClient
import app.cylatix.binding.WebPageBinding
import app.cylatix.syveza.base.TransparentStatusBar2UI

/** Shows the page of the "url" extra under the "title" extra. */
class WebActivity : TransparentStatusBar2UI<WebPageBinding>() {

    override fun isTransparentStatusBar() = false

    override fun initViews() {
        mViewBinding.viewTitleBar.tvTitle.text = intent.getStringExtra("title")
        mViewBinding.viewTitleBar.flTitleBack.setOnClickListener { finish() }
        // A plain WebViewClient keeps followed links inside this WebView instead of handing them
        // to a browser.
        mViewBinding.mWebView.webViewClient = WebViewClient()
        mViewBinding.mWebView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                mViewBinding.mProgress.progress = newProgress
                // The bar shows while loading and hides at 100. For example, 60 keeps it visible.
                mViewBinding.mProgress.visibility = if (newProgress < 100) View.VISIBLE else View.GONE
            }
        }
        // Without a url extra, nothing is loaded.
        intent.getStringExtra("url")?.let { mViewBinding.mWebView.loadUrl(it) }
    }
}
