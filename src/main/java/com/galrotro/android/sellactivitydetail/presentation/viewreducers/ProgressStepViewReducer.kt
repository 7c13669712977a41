/*
 * Handles taps on timeline status actions for progress steps the same way the bottom button
 * reducer does, by calling handleTimelineStatusAction with the injected crash reporter. Its
 * companion holds the default colors for a step's icon, text and line. ProgressStepTapAction reads
 * the icon default from it.
 */
package com.galrotro.android.sellactivitydetail.presentation.viewreducers

import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.sales.timeline.TimelineStatusAction
import oolong.Dispatch
import com.galrotro.android.sellactivitydetail.presentation.props.SemanticColor
import com.galrotro.domain.common.model.sales.timeline.TimelineColorType
import dev.zacsweers.metro.Inject

internal interface ProgressStepViewReducer {
    @Inject
    class Impl(
        private val crashReporter: CrashReporter,
    ) : ProgressStepViewReducer {
        /** Sends the message for a tap on [action] of the listing [listingId]. */
        fun handleAction(
            action: TimelineStatusAction,
            send: Dispatch<SellActivityDetailMessage>,
            listingId: String,
            eventId: EventId,
        ) = handleTimelineStatusAction(action, send, listingId, eventId, crashReporter)

        /**
         * The icon and text defaults are domain TimelineColorType values, which toSemanticColor
         * maps; for example, TERTIARY becomes SemanticColor.TERTIARY. The line default is already
         * a SemanticColor.
         */
        companion object {
            val DEFAULT_ICON_COLOR = TimelineColorType.TERTIARY
            val DEFAULT_TEXT_COLOR = TimelineColorType.PRIMARY
            val DEFAULT_LINE_COLOR = SemanticColor.TERTIARY
        }
    }
}
