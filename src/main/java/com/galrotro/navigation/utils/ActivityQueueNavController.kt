package com.galrotro.navigation.utils

import android.app.Activity
import android.os.Bundle
import androidx.core.app.ActivityOptionsCompat
import com.galrotro.android.R
import android.content.Intent
import com.galrotro.contract.navigation.IntentExtraNavController
import com.galrotro.contract.navigation.NavControllerAbstraction
import com.galrotro.contract.navigation.NavControllerAbstraction.ActivityTransitionSpec
import com.galrotro.contract.navigation.NavControllerAbstraction.Options
import kotlin.reflect.KClass

/**
 * This class aggregates all navigation actions and queues them through activity.
 * It starts a destination activity or relies on a destination activity to process navigation.
 */
internal class ActivityQueueNavController(
    private val activity: Activity,
    private val featureHostClass: KClass<*>
) : NavControllerAbstraction {

    /**
     * This never navigates in place. The request goes into an intent for featureHostClass, and the
     * started host processes it.
     */
    override fun navigate(destinationId: Int, args: Bundle?, options: Options) {
        // The block repeats this navigate call with the same destinationId, args and options.
        val intent = Intent(activity.applicationContext, featureHostClass.java).also {
            IntentExtraNavController(it).navigate(destinationId, args, options)
        }

        val activityOptions = when (options.activityTransitionSpec) {
            // nothing will be specified, default behaviour of startActivity will be triggered
            ActivityTransitionSpec.Default -> ActivityOptionsCompat.makeBasic()

            // rely on activity to handle animated transition
            ActivityTransitionSpec.None -> ActivityOptionsCompat.makeCustomAnimation(activity, R.anim.sg_nothing, R.anim.sg_nothing)
        }

        // Every branch above yields options, so startActivity always receives a bundle.
        activity.startActivity(intent, activityOptions.toBundle())
    }
}
