/*
 * Sets up fragment lifecycle logging at app start. The registrar passes each activity to the
 * lambda, and only a FragmentActivity gets a FragmentLifecycleCallbackLogger attached to its
 * support fragment manager.
 */
package com.galrotro.android.log

import android.app.Application
import androidx.fragment.app.FragmentActivity
import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar
import com.galrotro.android.app.ActivityLifecycleCallbackRegistrar.Companion.register
import com.galrotro.android.contract.Logger
import com.galrotro.android.contract.initializable.AppInitializable

class FragmentLifecycleLoggerInitializer(
    private val activityLifecycleCallbackRegistrar: ActivityLifecycleCallbackRegistrar,
    private val logger: Logger,
) : AppInitializable {

    override fun invoke(application: Application) {
        activityLifecycleCallbackRegistrar.register({ activity, _ ->
            if (activity !is FragmentActivity) return@register

            val fragmentManager = activity.supportFragmentManager
            // Each activity's fragment manager gets its own new callback object.
            val lifecycleCallbacks = FragmentLifecycleCallbackLogger(
                logger = logger,
            )

            // With recursive set to false, only fragments added directly to this manager are
            // reported. Child fragments hosted inside them are not.
            fragmentManager.registerFragmentLifecycleCallbacks(
                lifecycleCallbacks,
                // don't receive callbacks for nested fragments
                /* recursive = */ false,
            )
        })
    }
}
