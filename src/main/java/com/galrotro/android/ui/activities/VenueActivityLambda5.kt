/*
 * Wraps a target as an RxJava Consumer, and classId decides how each value is handled. Most ids
 * cast the target to another function object and pass the value to it, ignoring the result.
 * classId 1 instead treats the target as an activity and shows the review dialog on it. A target
 * whose type does not match its id throws ClassCastException when a value arrives.
 */
package com.galrotro.android.ui.activities

import com.galrotro.android.playstoreprompt.PlayStoreReviewDialogFragment

import io.reactivex.functions.Consumer

class VenueActivityLambda5(
    private val target: Any,
    private val classId: Int,
) : Consumer<Any> {
    override fun accept(p0: Any) {
        when (classId) {
            // Ids 0 and any unlisted id pass the value to a VenueActivityLambda4, whose own
            // classId decides whether it is a fragment to attach or an error to log.
            0 -> (target as VenueActivityLambda4).invoke(p0)
            1 -> {
                val baseFragmentActivity = target as BaseFragmentActivity<*, *>
                val manager = baseFragmentActivity.supportFragmentManager
                // reuse the review dialog if one is already attached
                val dialog = manager
                    .findFragmentByTag(PlayStoreReviewDialogFragment.TAG) as? PlayStoreReviewDialogFragment
                    ?: PlayStoreReviewDialogFragment()
                // A dialog found by its tag is already added and is not shown twice; a new
                // instance is never added, so it is always shown.
                if (dialog.isAdded.not()) {
                    dialog.show(manager, PlayStoreReviewDialogFragment.TAG)
                }
            }
            // The remaining ids forward to other function objects, so the type each id expects
            // must match the target passed in with it.
            2 -> (target as DiscoveryActivityLambda5).invoke(p0)
            3 -> (target as GAEventActivityLambda5).invoke(p0)
            4 -> (target as GAEventActivityLambda21).invoke(p0)
            5 -> (target as GAEventActivityLambda21).invoke(p0)
            6 -> (target as GAEventActivityLambda5).invoke(p0)
            7 -> (target as GAEventActivityLambda5).invoke(p0)
            8 -> (target as GAEventActivityLambda5).invoke(p0)
            9 -> (target as GAEventActivityLambda5).invoke(p0)
            10 -> (target as GAEventActivityLambda5).invoke(p0)
            11 -> (target as GAEventActivityLambda5).invoke(p0)
            12 -> (target as GAEventActivityLambda5).invoke(p0)
            13 -> (target as GAEventActivityLambda5).invoke(p0)
            14 -> (target as GAEventActivityLambda5).invoke(p0)
            15 -> (target as SearchActivitySearchListenerLambda0).invoke(p0)
            16 -> (target as SearchActivitySearchListenerLambda0).invoke(p0)
            17 -> (target as SettingsActivityLambda3).invoke(p0)
            18 -> (target as SettingsActivityLambda3).invoke(p0)
            19 -> (target as SettingsActivityLambda3).invoke(p0)
            20 -> (target as SettingsActivityLambda3).invoke(p0)
            21 -> (target as SettingsActivityLambda3).invoke(p0)
            22 -> (target as SettingsActivityLambda3).invoke(p0)
            23 -> (target as SettingsActivityLambda3).invoke(p0)
            else -> (target as VenueActivityLambda4).invoke(p0)
        }
    }
}
