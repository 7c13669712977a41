/*
 * Turns a tap on a timeline status action into a message by passing the action, dispatcher,
 * listing id, event id and the injected crash reporter to handleTimelineStatusAction. The
 * interface declares no members, so callers reach handleAction through Impl.
 */
package com.galrotro.android.sellactivitydetail.presentation.viewreducers

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.sales.timeline.TimelineStatusAction
import oolong.Dispatch
import dev.zacsweers.metro.Inject

internal interface BottomButtonViewReducer {
    /**
     * Metro builds this through its constructor and supplies the crash reporter.
     */
    @Inject
    class Impl(
        private val crashReporter: CrashReporter,
    ) : BottomButtonViewReducer {
        /** Sends the message for a tap on [action] of the listing [listingId]. */
        fun handleAction(
            action: TimelineStatusAction,
            send: Dispatch<SellActivityDetailMessage>,
            listingId: String,
            eventId: EventId,
        ) = handleTimelineStatusAction(action, send, listingId, eventId, crashReporter)
    }
}
