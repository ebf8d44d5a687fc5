/*
 * Keeps a list of the app's live activities through lifecycle callbacks on the application, adding
 * each activity after its creation finishes and removing it when it is destroyed. The callbacks
 * are registered the first time the object is used, so activities created before that are never
 * listed. Lookups match exact classes, so a subclass does not count as cls. getActivities reverses
 * the list before associateBy, where later entries win, so for [A1, B, A2] the map holds A1 and B.
 */
package appmanager

import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.syveza.app.mvp.application.MyApplication

/** The live activities, oldest first; an activity joins once its onCreate has run. */
object ActivityStack {

    private val activities = ArrayList<Activity>()

    init {
        MyApplication.getInstance().registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityPostCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                activities.remove(activity)
            }

            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {}
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
        })
    }

    fun isActivityExist(cls: Class<*>) = activities.any { it.javaClass == cls }

    fun isActivityExists(cls: Class<*>) = isActivityExist(cls)

    /** The oldest live activity of each class. */
    fun getActivities(): Map<Class<*>, Activity> = activities.reversed().associateBy { it.javaClass }

    fun finishActivity(activity: Activity) = activity.finish()
}
