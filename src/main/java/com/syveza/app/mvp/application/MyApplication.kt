/*
 * The application object holds app-wide state. The instance has mutable flags, cached recharge
 * items and a lazily built Room database. The companion keeps the current user and static helpers.
 * The companion's init sets SmartRefreshLayout's default header and footer once, when the class
 * loads, so they are in place before any refresh layout is built. getInstance casts
 * BaseApplication's instance, so every companion helper that uses it needs the running application
 * to be a MyApplication.
 */
package com.syveza.app.mvp.application

import android.provider.Settings
import androidx.room.Room
import app.cylatix.db.AppDatabase
import com.base.common.base.BaseApplication
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.ClassicsHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.facebook.FacebookSdk
import com.syveza.app.mvp.bean.RechargeBean
import com.syveza.app.mvp.bean.UserBean
import java.util.Locale

/** The application: app-wide flags, the logged-in user, and the cached recharge items. */
open class MyApplication : BaseApplication() {

    var soundEnabled = true
    var pushEnabled = true
    var initialized = false
    var isActivityInitialized = false
    var isInWalletPage = false
    var encoderISupported = false
    var decoderISupported = false
    var rechargeItems: List<RechargeBean.RechargeItemBean>? = null
    /**
     * Built on first access rather than in onCreate, under the file name "app.db"; later reads
     * return that same instance.
     */
    val database: AppDatabase by lazy { Room.databaseBuilder(this, AppDatabase::class.java, "app.db").build() }

    override fun onCreate() {
        super.onCreate()
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(this)
    }

    companion object {
        init {
            // Lists pull (and autoRefresh) through a header; without one they never refresh.
            SmartRefreshLayout.setDefaultRefreshHeaderCreator { context, _ -> ClassicsHeader(context) }
            SmartRefreshLayout.setDefaultRefreshFooterCreator { context, _ -> ClassicsFooter(context) }
        }

        var enableLog = true
        var currentPid = 0
        /**
         * Starts as an empty UserBean, so getCurrentUser never returns null; setCurrentUser
         * replaces it.
         */
        private var user = UserBean()

        @JvmStatic
        fun getInstance(): MyApplication = BaseApplication.getInstance() as MyApplication

        @JvmStatic
        fun getCurrentUser(): UserBean = user

        @JvmStatic
        fun setCurrentUser(currentUser: UserBean) {
            user = currentUser
        }

        @JvmStatic
        fun getLocale(): Locale = getInstance().resources.configuration.locales[0]

        @JvmStatic
        fun deviceId(): String = Settings.Secure.getString(getInstance().contentResolver, Settings.Secure.ANDROID_ID) ?: ""
    }
}
