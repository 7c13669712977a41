/*
 * Shows a "session expired" snackbar with a log-in action on whichever activity is currently
 * resumed. Activity lifecycle callbacks keep track of the resumed activity. If none is available
 * when expiry is reported, a flag defers the snackbar until the next resume.
 */
package com.galrotro.android.auth

import android.app.Activity
import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.R
import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar
import com.galrotro.android.contract.AuthController
import com.galrotro.android.ui.activities.BaseFragmentActivity
import com.galrotro.android.ui.utilities.getSnackBarViewParent
import com.galrotro.domain.view.util.DefaultActivityLifecycleCallbacks
import com.galrotro.navigation.utils.ActivitySafeNavigator
import io.reactivex.Scheduler
import java.lang.ref.WeakReference

class AuthExpirationHandler(
    internal val activityLifecycleCallbackRegistrar: ActivityLifecycleCallbackRegistrar,
    internal val authController: AuthController,
    private val navigator: ActivitySafeNavigator,
    internal val mainScheduler: Scheduler,
) {
    private var pendingExpiration = false
    /**
     * This is held weakly so a paused or destroyed activity is never kept alive by this handler.
     */
    private var resumedActivity: WeakReference<Activity>? = null

    internal val lifecycleCallbacks = object : DefaultActivityLifecycleCallbacks() {
        override fun onActivityResumed(activity: Activity) {
            resumedActivity = WeakReference(activity)

            // The flag is cleared before showing, so a deferred expiry produces one snackbar only.
            if (pendingExpiration) {
                pendingExpiration = false
                showExpirationSnackbar()
            }
        }

        override fun onActivityPaused(activity: Activity) {
            // Between pause and the next resume there is no target, so expiry reports during that
            // gap are deferred.
            resumedActivity = null
        }
    }

    fun showExpirationSnackbar() {
        // Only BaseFragmentActivity subclasses can host the snackbar. Any other resumed activity
        // is treated like no activity and the snackbar is deferred.
        val activity = resumedActivity?.get() as? BaseFragmentActivity<*, *>
        if (activity != null) {
            Snackbar
                .make(activity.getSnackBarViewParent(), R.string.auth_expired_message, 8000)
                .setAction(R.string.auth_log_in) { navigator.showLoginPageForResult() }
                .show()
        } else {
            pendingExpiration = true
        }
    }
}
