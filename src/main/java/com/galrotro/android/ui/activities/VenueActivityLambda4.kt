/*
 * Holds the two outcomes of a venue load for an activity: classId 0 attaches the fragment and sets
 * content state 0, and any other id logs the error with the launch intent and sets state 3.
 */
package com.galrotro.android.ui.activities

import com.galrotro.android.venue.view.fragment.VenueFragment

class VenueActivityLambda4(
    private val activity: VenueActivity,
    private val classId: Int,
) : Function1<Any, Any> {
    /**
     * Both branches return Unit, and both read the activity's binding, which must already be
     * assigned.
     */
    override fun invoke(p1: Any): Any =
        when (classId) {
            0 -> {
                (p1 as VenueFragment).let {
                    activity.setInitialFragment(it, "VenueFragment")
                    activity.binding.multiStateView.setContentState(0)
                }
            }
            else -> {
                (p1 as Throwable).let {
                    activity.logger.e("VenueActivity", "Unable to load VenueFragment with intent " + activity.intent, it)
                    activity.binding.multiStateView.setContentState(3)
                }
            }
        }
}
