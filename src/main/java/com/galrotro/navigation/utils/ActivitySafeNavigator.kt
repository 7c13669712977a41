/*
 * Runs navigation through whichever activity the injected executor hands over, and builds a fresh
 * navigator from that activity on each call, so this class keeps no activity field of its own.
 */
package com.galrotro.navigation.utils

import android.app.Activity
import com.galrotro.contract.navigation.Navigator
import com.galrotro.contract.navigation.NavigatorFactory
import com.galrotro.contract.navigation.destination.NavDestination

public class ActivitySafeNavigator public constructor(
    private val activityExecutor: (block: (activity: Activity) -> Unit) -> Unit,
    private val navigatorFactory: NavigatorFactory
) : Navigator {

    override fun navigate(destination: NavDestination) {
        val isMainThread = android.os.Looper.myLooper() === android.os.Looper.getMainLooper()
        // Calls from any other thread throw IllegalStateException before the executor runs, so
        // nothing is queued or forwarded.
        check(isMainThread) { "Navigation requests must occur on the main thread" }

        // The bound factory is a GalroTroNavigatorFactory; the contract type declares no members.
        activityExecutor { activity ->
            (navigatorFactory as GalroTroNavigatorFactory<*>).create(activity).navigate(destination)
        }
    }

}
