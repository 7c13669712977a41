/*
 * Tracks the resumed activity through lifecycle callbacks registered at construction, and keeps a
 * custom tabs controller for it while it stays resumed. Resuming a FragmentActivity creates a new
 * controller. Pausing any activity clears the stored activity, detaches the controller from the
 * paused activity's lifecycle and drops it. warmUp uses that controller's session to hint a URL
 * ahead of launch.
 */
package com.galrotro.android.navigation

import android.app.Activity
import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.utilities.chrome.CustomTabsControllerImpl
import com.galrotro.contract.navigation.CustomTabs
import com.galrotro.domain.view.util.DefaultActivityLifecycleCallbacks
import java.util.Objects

class CustomTabsImpl(
    activityLifecycleCallbackRegistrar: ActivityLifecycleCallbackRegistrar,
    val crashReporter: CrashReporter,
) : CustomTabs {

    init {
        activityLifecycleCallbackRegistrar.register(object : DefaultActivityLifecycleCallbacks() {
            override fun onActivityResumed(activity: Activity) {
                this@CustomTabsImpl.activity = activity

                // Other activity types get no controller, so warmUp does nothing while one of them
                // is resumed after a pause.
                val fragmentActivity = activity as? FragmentActivity
                if (fragmentActivity != null) {
                    customTabsController = CustomTabsControllerImpl(
                        fragmentActivity, Objects.requireNonNull(fragmentActivity.applicationContext), false
                    )
                }
            }

            override fun onActivityPaused(activity: Activity) {
                this@CustomTabsImpl.activity = null

                (activity as? FragmentActivity)?.let { fragmentActivity ->
                    customTabsController?.let {
                        fragmentActivity.lifecycle.removeObserver(it)
                        // Clearing the owner as well as removing the observer leaves the dropped
                        // controller with no reference to the paused activity's lifecycle.
                        it.lifecycleOwner = null
                    }
                }
                // Dropped even when the paused activity is not a FragmentActivity, so no
                // controller outlives a pause.
                customTabsController = null
            }
        })
    }

    var activity: Activity? = null
    var customTabsController: CustomTabsControllerImpl? = null

    // Does nothing until the resumed activity's controller has a connected session.
    override fun warmUp(url: String) {
        customTabsController?.customTabsSession?.mayLaunchUrl(Uri.parse(url), null, null)
    }
}
