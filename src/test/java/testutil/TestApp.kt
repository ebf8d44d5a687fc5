package testutil

import app.cylatix.syveza.bus.LiveDataBus
import com.bumptech.glide.Glide
import com.syveza.app.mvp.application.MyApplication

/**
 * The app under test: drops Glide's singleton, which would keep the previous test's context (without shutting it down:
 * a screen a previous test left open may still load into its views), and the bus's last values.
 */
class TestApp : MyApplication() {
    override fun onCreate() {
        Glide::class.java.getDeclaredField("glide").apply { isAccessible = true }.set(null, null)
        (LiveDataBus.javaClass.getDeclaredField("bus").apply { isAccessible = true }.get(LiveDataBus) as HashMap<*, *>).clear()
        super.onCreate()
    }
}
