package testutil

import com.bumptech.glide.Glide
import com.syveza.app.mvp.application.MyApplication

/** The app under test: drops Glide's singleton, which would keep the previous test's context. */
class TestApp : MyApplication() {
    override fun onCreate() {
        Glide.tearDown()
        super.onCreate()
    }
}
