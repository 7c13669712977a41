/*
 * Exposes the navigation contract publicly and forwards each navigate call unchanged to an
 * internal activity-queue controller. That controller is built once at construction from the same
 * activity and host class.
 */
package com.galrotro.navigation.utils

import android.app.Activity
import android.os.Bundle
import com.galrotro.contract.navigation.NavControllerAbstraction
import kotlin.reflect.KClass

/**
 * Delegates [NavControllerAbstraction] methods on to ActivityQueueNavController
 */
class GalroTroNavController(
    activity: Activity,
    featureHostClass: KClass<*>
) : NavControllerAbstraction {

    /**
     * Every navigate call shares this single instance.
     */
    private val navControllerActivityQueue: ActivityQueueNavController =
        ActivityQueueNavController(activity, featureHostClass)

    override fun navigate(resId: Int, args: Bundle?, navOptions: NavControllerAbstraction.Options) =
        navControllerActivityQueue.navigate(resId, args, navOptions)
}
