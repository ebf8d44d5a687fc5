package testutil

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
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
