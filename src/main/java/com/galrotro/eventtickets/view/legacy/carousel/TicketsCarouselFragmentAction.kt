/*
 * Implements several unrelated no-argument fragment callbacks behind one Function0 type. Each
 * branch reads or changes state on the given TicketsCarouselFragment. Branches that produce a
 * value return it, and side-effect-only branches return Unit.
 */
package com.galrotro.eventtickets.view.legacy.carousel

import androidx.lifecycle.lifecycleScope
import com.google.android.material.snackbar.Snackbar
import com.galrotro.android.tracker.PageName
import com.galrotro.android.tracker.withPageIdentifiers
import com.galrotro.android.utilities.Bundles
import com.galrotro.oolong.fragment.isRemovingOrHostFinishing
import kotlinx.coroutines.launch

// classId picks which fragment callback this instance runs.
class TicketsCarouselFragmentAction(
    private val fragment: TicketsCarouselFragment,
    private val classId: Byte,
) : Function0<Any> {
    /**
     * The return type is Any so one Function0 can yield a Boolean, Unit, a Snackbar or a String,
     * and the caller gets the result untyped.
     */
    override fun invoke(): Any =
        when (classId) {
            0.toByte() -> fragment.isRemovingOrHostFinishing()
            1.toByte() -> {
                // Starts initViewsWithArgs in the fragment's lifecycle scope, so the work is
                // cancelled when that lifecycle is destroyed, and this branch returns before it
                // finishes.
                fragment.lifecycleScope.launch { fragment.initViewsWithArgs() }
                Unit
            }
            2.toByte() -> fragment.actionTracker.withPageIdentifiers(
                fragment.pageViewIdentifier,
                PageName.EVENT_TICKETS_EXPANDED,
            )
            // Snackbar.make only builds the long-duration snackbar anchored to the carousel view
            // and does not show it.
            3.toByte() -> Snackbar.make(
                fragment.binding.ticketsCarousel,
                com.galrotro.android.R.string.sg_pdf_loading_text,
                Snackbar.LENGTH_LONG,
            )
            // requireArguments throws IllegalStateException when the fragment was created without
            // an arguments bundle.
            4.toByte() -> Bundles.requireString(
                fragment.requireArguments(),
                TicketsCarouselFragment.Wrapper.KEY_PARENT_EVENT_TICKETS_ID,
            )
            5.toByte() -> Bundles.requireString(
                fragment.requireArguments(),
                TicketsCarouselFragment.Wrapper.KEY_CHILD_EVENT_TICKETS_GROUP_ID,
            )
            else -> {
                // Any byte outside 0 through 5 lands here and turns the offline bottom sheet flag
                // off.
                fragment.showAvailableOfflineBottomSheet = false
                Unit
            }
        }
}
