package testutil

import app.cylatix.syveza.bus.LiveDataBus
import com.bumptech.glide.Glide
import com.luck.picture.lib.utils.DoubleUtils
import com.syveza.app.mvp.application.MyApplication

/**
 * The app under test: drops Glide's singleton, which would keep the previous test's context (without shutting it down:
 * a screen a previous test left open may still load into its views), the bus's last values, the screens that earlier
 * tests left open (utilcode's activity stack) and the picture selector's last tap (its clock starts again with each test).
 */
class TestApp : MyApplication() {
    override fun onCreate() {
        Glide::class.java.getDeclaredField("glide").apply { isAccessible = true }.set(null, null)
        (LiveDataBus.javaClass.getDeclaredField("bus").apply { isAccessible = true }.get(LiveDataBus) as HashMap<*, *>).clear()
        val activities = Class.forName("com.blankj.utilcode.util.UtilsActivityLifecycleImpl").getDeclaredField("INSTANCE").apply { isAccessible = true }.get(null)
        (activities.javaClass.getDeclaredField("mActivityList").apply { isAccessible = true }.get(activities) as MutableList<*>).clear()
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000)
        super.onCreate()
    }
}
