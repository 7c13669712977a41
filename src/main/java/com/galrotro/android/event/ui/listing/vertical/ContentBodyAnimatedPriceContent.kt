/*
 * Draws the price-and-fees text for one DisplayPriceProps value, as a function object shaped like
 * an animated content lambda: it receives the animation scope, the props, the Composer and a
 * change bitmask. The fee-itemization callback is fixed at construction and passed on unchanged.
 */
package com.galrotro.android.event.ui.listing.vertical

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

internal class ContentBodyAnimatedPriceContent(private val onShowFeeItemization: () -> Unit) :
    (AnimatedContentScope, DisplayPriceProps, Composer, Int) -> Unit {
    override fun invoke(
        scope: AnimatedContentScope,
        props: DisplayPriceProps,
        composer: Composer,
        changed: Int
    ) {
        // The trace section is opened only while a trace is being recorded, and it is closed under
        // the same check below, so the two calls bracket the price text.
        if (isTraceInProgress()) {
            traceEventStart(
                46005625,
                changed,
                -1,
                "com.galrotro.android.event.ui.listing.vertical.MappedVerticalListRowComposables.ContentBody.<anonymous>.<anonymous>.<anonymous> (MappedVerticalListRowComposables.kt:268)",
            )
        }
        // The composer is passed explicitly along with a literal Int instead of through an
        // implicit composable call, and the scope argument is not forwarded.
        MappedVerticalListRowComposables.PriceAndFeesText(
            pricingOption = props.pricingOption,
            venueCountry = props.venueCountry,
            displayPrice = props.displayPrice,
            displayFees = props.displayFees,
            onShowFeeItemization = onShowFeeItemization,
            composer = composer,
            201216,
        )
        if (isTraceInProgress()) {
            traceEventEnd()
        }
    }
}
