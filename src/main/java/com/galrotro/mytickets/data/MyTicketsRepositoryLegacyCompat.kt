/*
 * Wraps the Rx output stream of the tickets controller as a coroutine Flow whose elements are
 * results, while getMyTicketsById goes to the injected repository implementation through
 * delegation. Callers that need observeMyTickets must hold this class rather than the interface.
 */
package com.galrotro.mytickets.data

import arrow.core.Either
import com.galrotro.android.dayofevent.mytickets.api.MyTicketsBuzzfeedController
import com.galrotro.android.dayofevent.mytickets.api.buzzfeed.api.model.BuzzfeedOutput
import com.galrotro.android.dayofevent.repository.DayOfEventUpdateNotifier
import com.galrotro.api.model.packaging.succeed
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedInput
import com.galrotro.domain.common.model.mytickets.MyTicketsBuzzfeedState
import com.galrotro.mytickets.core.repository.MyTicketsRepository
import com.galrotro.mytickets.data.repository.MyTicketsRepositoryImpl
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.rx2.asFlow

/**
 * Every MyTicketsRepository call is forwarded unchanged to myTicketsRepositoryImpl; only the
 * stream method is added here.
 */
@Inject
public class MyTicketsRepositoryLegacyCompat(
    public val myTicketsBuzzfeedController: MyTicketsBuzzfeedController,
    public val dayOfEventUpdateNotifier: DayOfEventUpdateNotifier,
    public val galroTroRestrictedApiFailureMapper: GalroTroRestrictedApiFailureMapper,
    myTicketsRepositoryImpl: MyTicketsRepositoryImpl,
) : MyTicketsRepository by myTicketsRepositoryImpl {

    public fun observeMyTickets(): Flow<Either<GalroTroRestrictedApiFailureDomain.Failure, BuzzfeedOutput<MyTicketsBuzzfeedInput, MyTicketsBuzzfeedState>>> {
        // The Rx source is subscribed to only when the Flow is collected, and that subscription is
        // disposed when collection is cancelled.
        val observeOutput = myTicketsBuzzfeedController.output.asFlow()
        return observeOutput
            .catch {
                // Upstream errors are mapped, then the flow completes without emitting.
                galroTroRestrictedApiFailureMapper.mapFromThrowable(it)
            }
            .map {
                // Each controller output becomes the success side of the Either, so emitted
                // elements are never failures.
                it.succeed()
            }
    }
}
