package testutil

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.robolectric.Shadows.shadowOf
import java.io.File

/** Runs the main looper until [done] holds (network answers come on other threads), at most 10 s. */
fun waitFor(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 10_000
    while (!done()) {
        check(System.currentTimeMillis() < end) { "timed out" }
        shadowOf(Looper.getMainLooper()).idle()
        Thread.sleep(10)
    }
}

/** Reads the stub server's state under its lock, so a request being served doesn't change it mid-read. */
fun <T> stubState(read: () -> T): T = synchronized(stubserver.StubServer::class.java) { read() }

/** Draws the activity's window into target/screens/[name].png, for a person to look at. */
fun screenshot(activity: Activity, name: String) = screenshot(activity.window.decorView, name)

/** Draws [view] (e.g. a dialog's window.decorView) into target/screens/[name].png. */
fun screenshot(view: View, name: String) {
    shadowOf(Looper.getMainLooper()).idle()
    val bitmap = Bitmap.createBitmap(view.width.coerceAtLeast(1), view.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
    view.draw(Canvas(bitmap))
    val file = File("target/screens/$name.png")
    file.parentFile!!.mkdirs()
    file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
}

/** Whether [view]'s client keeps a tapped link to [url] in the web view (else the app sends it elsewhere). */
fun loadsInPlace(view: WebView, url: String): Boolean = !shadowOf(view).webViewClient.shouldOverrideUrlLoading(view, object : WebResourceRequest {
    override fun getUrl() = Uri.parse(url)
    override fun isForMainFrame() = true
    override fun isRedirect() = false
    override fun hasGesture() = true
    override fun getMethod() = "GET"
    override fun getRequestHeaders() = emptyMap<String, String>()
})
