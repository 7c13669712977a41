package com.galrotro.eventtickets.presentation.effects

import com.galrotro.android.transactions.core.logic.GetLastPurchaseForEventLogic
import com.galrotro.eventtickets.presentation.messages.GetLastPurchaseForEventMessage
import com.galrotro.domain.common.identifier.EventId

import dev.zacsweers.metro.Inject

import java.util.Date
import java.util.TimeZone

import kotlin.time.Duration.Companion.minutes

import kotlinx.coroutines.CoroutineScope

/**
 * Callers receive one OnResolved whether the lookup succeeds or fails, with a Left mapped to null.
 * Example: at 12:00 UTC with a UTC+2 default zone, the offset is 7,200,000 ms, so floor is 12:00 −
 * 2 h − 10 min = 09:50 UTC.
 */
class GetLastPurchaseForEventEffect @Inject constructor(
    val getLastPurchaseForEvent: GetLastPurchaseForEventLogic,
) {
    /**
     * Looks up the most recent purchase of [eventId] within [RECENCY_WINDOW] and delivers it,
     * or null when the lookup fails.
     */
    fun getLastPurchaseForEventEffect(
        eventId: String,
    ): suspend CoroutineScope.((GetLastPurchaseForEventMessage.OnResolved) -> Unit) -> Unit = { onResolved ->
        val now = System.currentTimeMillis()
        // Earliest purchase time still considered, shifted by the default time zone offset
        val floor = Date(now - TimeZone.getDefault().getOffset(now) - RECENCY_WINDOW.inWholeMilliseconds)

        onResolved(
            // The lookup itself is declared on the implementation the graph binds.
            (getLastPurchaseForEvent as GetLastPurchaseForEventLogic.Impl)(
                EventId.fromString(eventId),
                floor,
            ).fold(
                ifLeft = { GetLastPurchaseForEventMessage.OnResolved(null) },
                ifRight = { GetLastPurchaseForEventMessage.OnResolved(it) },
            ),
        )
    }

    companion object {
        /**
         * How far back a purchase still counts as the last one for the event.
         */
        val RECENCY_WINDOW = 10.minutes
    }
}
