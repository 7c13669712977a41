/*
 * Holds many one-argument lambda bodies in a single class, and the classId fixed at construction
 * picks which body runs. The bodies fall into four groups: slide enter or exit transitions, fade
 * transform pairs, a paging transform built from numeric states, and no-op callbacks that only
 * check their argument's type. Each id returns a value of a different kind, so every caller must
 * construct the lambda with the id that matches what it expects back.
 */
package com.galrotro.android.bulkticketsale.view

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedContentTransitionScope.SlideDirection
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import com.galrotro.domain.common.model.sales.BulkSeatSelectionTicketPositionIds
import com.galrotro.domain.common.model.sales.BulkSplitOption
import com.galrotro.java.tracker.TsmEnumSellItemItemType
import com.galrotro.java.tracker.TsmEnumSellPreferencePageType

// Shared one-argument lambda; classId selects which body runs.
class BulkTicketSaleSettingsLambda0(
    val classId: Byte
) : Function1<Any?, Any> {

    /**
     * Each branch casts its argument first, so an argument of the wrong type throws
     * ClassCastException. The result is an EnterTransition, ExitTransition, ContentTransform or
     * Unit, depending on the id.
     */
    override fun invoke(it: Any?): Any = when (classId) {
        0.toByte() -> (it as AnimatedContentTransitionScope<*>).slideOutOfContainer(SlideDirection.Start)
        1.toByte() -> {
            // Only checks the receiver type and sets no semantics properties.
            it as SemanticsPropertyReceiver
            Unit
        }
        2.toByte() -> {
            val segment = it as AnimatedContentTransitionScope<*>
            // Both states are read as Number and narrowed to Int. For example, moving from page 1
            // to page 2 passes target 2 and initial 1, and non-numeric states throw.
            BulkTicketSaleEventComposables.pagingTransitionSpec(
                (segment.targetState as Number).toInt(),
                (segment.initialState as Number).toInt()
            )
        }
        3.toByte() -> {
            it as AnimatedContentTransitionScope<*>
            // Both halves run together for 300 ms, while ids 4 to 6 below use the library's
            // default fade specs instead.
            fadeIn(tween(300)) togetherWith fadeOut(tween(300))
        }
        4.toByte() -> {
            it as AnimatedContentTransitionScope<*>
            fadeIn() togetherWith fadeOut()
        }
        5.toByte() -> {
            it as AnimatedContentTransitionScope<*>
            fadeIn() togetherWith fadeOut()
        }
        6.toByte() -> {
            it as AnimatedContentTransitionScope<*>
            fadeIn() togetherWith fadeOut()
        }
        // Ids 7 to 18 and 25 to 28 each return a single slide: slideIntoContainer gives an enter
        // transition and slideOutOfContainer an exit one, with Start or End as the direction.
        7.toByte() -> (it as AnimatedContentTransitionScope<*>).slideIntoContainer(SlideDirection.Start)
        8.toByte() -> (it as AnimatedContentTransitionScope<*>).slideOutOfContainer(SlideDirection.Start)
        9.toByte() -> (it as AnimatedContentTransitionScope<*>).slideIntoContainer(SlideDirection.End)
        10.toByte() -> (it as AnimatedContentTransitionScope<*>).slideOutOfContainer(SlideDirection.End)
        11.toByte() -> (it as AnimatedContentTransitionScope<*>).slideIntoContainer(SlideDirection.Start)
        12.toByte() -> (it as AnimatedContentTransitionScope<*>).slideOutOfContainer(SlideDirection.End)
        13.toByte() -> (it as AnimatedContentTransitionScope<*>).slideOutOfContainer(SlideDirection.End)
        14.toByte() -> (it as AnimatedContentTransitionScope<*>).slideIntoContainer(SlideDirection.Start)
        15.toByte() -> (it as AnimatedContentTransitionScope<*>).slideOutOfContainer(SlideDirection.End)
        16.toByte() -> (it as AnimatedContentTransitionScope<*>).slideIntoContainer(SlideDirection.Start)
        17.toByte() -> (it as AnimatedContentTransitionScope<*>).slideOutOfContainer(SlideDirection.End)
        18.toByte() -> (it as AnimatedContentTransitionScope<*>).slideIntoContainer(SlideDirection.End)
        19.toByte() -> {
            // Ids 19 to 24 are no-op callbacks that only check their argument's type; here a null
            // argument throws.
            it as Int
            Unit
        }
        20.toByte() -> {
            it as BulkSeatSelectionTicketPositionIds
            Unit
        }
        21.toByte() -> {
            it as BulkSplitOption
            Unit
        }
        22.toByte() -> {
            it as TsmEnumSellItemItemType
            Unit
        }
        23.toByte() -> {
            it as TsmEnumSellPreferencePageType
            Unit
        }
        // This nullable cast lets null through, unlike the other no-op branches.
        24.toByte() -> {
            it as TsmEnumSellPreferencePageType?
            Unit
        }
        25.toByte() -> (it as AnimatedContentTransitionScope<*>).slideOutOfContainer(SlideDirection.Start)
        26.toByte() -> (it as AnimatedContentTransitionScope<*>).slideIntoContainer(SlideDirection.End)
        27.toByte() -> (it as AnimatedContentTransitionScope<*>).slideIntoContainer(SlideDirection.Start)
        // Any id outside 0 to 28, including negative bytes, falls to the else branch below, which
        // returns the same End exit slide as this one.
        28.toByte() -> (it as AnimatedContentTransitionScope<*>).slideOutOfContainer(SlideDirection.End)
        else -> (it as AnimatedContentTransitionScope<*>).slideOutOfContainer(SlideDirection.End)
    }
}
