/*
 * Sends the user to an event's tickets from the Activity the lifecycle-aware scheduler hands a
 * posted block, returning that block's result. Any exception is caught and mapped to an
 * UnknownDomain failure, so null means success.
 */
package com.galrotro.android.navigation

import com.galrotro.android.getEventTicketsTemporaryTaskIntent
import com.galrotro.contract.navigation.RallyNavigable
import com.galrotro.domain.common.failure.domain.UnknownDomain
import com.galrotro.navigation.utils.GlobalContextPoolLifecycleAwareScheduler

class RallyNavigator(
    private val lifecycleAwareScheduler: GlobalContextPoolLifecycleAwareScheduler,
    private val unknownDomainMapper: UnknownDomain.Mapper,
) : RallyNavigable {

    override suspend fun navigateToEventTickets(eventId: String?): UnknownDomain.Failure? {
        return lifecycleAwareScheduler.post { activity ->
            runCatching {
                // An Activity implementing the delegate handles navigation itself; any other
                // starts the helper's tickets Intent.
                if (activity is RallyNavigable.EventTicketsDelegate) {
                    activity.navigateToEventTickets(eventId)
                } else {
                    activity.startActivity(getEventTicketsTemporaryTaskIntent(eventId).apply {
                        addFlags(0)
                    })
                }
            }.exceptionOrNull()?.let(unknownDomainMapper::fromThrowable)
        }
    }
}
