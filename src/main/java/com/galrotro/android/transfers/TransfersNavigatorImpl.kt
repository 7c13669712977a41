/*
 * Starts the event tickets screen for a legacy numeric event id, converted to an EventId with an
 * unknown origin.
 */
package com.galrotro.android.transfers

import android.content.Context
import android.content.Intent
import com.galrotro.android.IntentFactory
import com.galrotro.contract.navigation.destination.EventTicketsNavDestination
import com.galrotro.domain.common.identifier.EventId

class TransfersNavigatorImpl : TransfersNavigator {

    override fun navigateToDayOfEvent(context: Context, eventId: Long) {
        val intent = IntentFactory.getEventTicketsIntent(
            seed = EventTicketsNavDestination.Seed(
                eventId = EventId.fromLegacy(eventId),
                origin = EventTicketsNavDestination.Origin.UNKNOWN
            ),
            clearTop = false
        ).apply {
            // FLAG_ACTIVITY_CLEAR_TOP finishes activities above an existing tickets activity in
            // the task rather than stacking another.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        }
        context.startActivity(intent)
    }
}
