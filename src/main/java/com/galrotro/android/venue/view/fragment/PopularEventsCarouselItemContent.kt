/*
 * Draws one item of a lazy row of popular events: it takes the Event at the given index, checks
 * whether its id is in trackedEventIds, looks up its price in displayPrices, and passes both, with
 * formatPrice and the two click callbacks, to PopularEventCard.
 */
package com.galrotro.android.venue.view.fragment

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import androidx.compose.runtime.GapComposer
import com.galrotro.domain.common.model.event.Event
import java.math.BigDecimal

class PopularEventsCarouselItemContent(
    val items: List<*>,
    val trackedEventIds: Set<Long?>,
    val displayPrices: Map<Long?, BigDecimal?>,
    val formatPrice: Function1<*, *>,
    val onEventClicked: Function1<*, *>,
    val onEventTrackClicked: Function1<*, *>
) : (LazyItemScope, Int, Composer, Int) -> Unit {

    override operator fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        var flags: Int
        // When the bits masked by 6 are clear, the composer is asked whether scope changed and 4
        // or 2 is merged in; otherwise changed is used as it is.
        if ((changed and 6) == 0) {
            flags = (if ((composer as GapComposer).changed(scope)) 4 else 2) or changed
        } else {
            flags = changed
        }
        // The same check for index uses the bits masked by 0x30 and records 32 or 16.
        if ((changed and 0x30) == 0) {
            flags = flags or if ((composer as GapComposer).changed(index)) 32 else 16
        }
        val composerImpl = composer as GapComposer
        // The second argument is false only when the bits masked by 0x93 equal 146; with changed 0
        // and nothing changed, flags is 18, which gives true.
        if (composerImpl.shouldExecute(flags and 1, (flags and 0x93) != 146)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart("androidx.compose.foundation.lazy.items.<anonymous> (LazyDsl.kt:178)")
            }
            val event = items[index] as Event
            composerImpl.startReplaceGroup(-910824205)
            val eventTracked = trackedEventIds.contains(event.id)
            val price = displayPrices[event.id]
            VenueEventsComposablesKt.PopularEventCard(
                event,
                eventTracked,
                price,
                formatPrice,
                onEventClicked,
                onEventTrackClicked,
                composerImpl,
                Event.`$stable` or 0xc00
            )
            composerImpl.end(false)
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd()
            }
        } else {
            composerImpl.skipToGroupEnd()
        }
    }
}
