/*
 * Reducers that write the result of an events request into a captured Traditional hierarchy and
 * set that hierarchy back on the model. The id byte chooses between failure and success for the
 * all-events pages and for the nearby events. The hierarchy is the one captured at construction,
 * so it replaces model.eventsHierarchy rather than being read from it. The secondary constructor
 * fixes the id to 2, the page-success case.
 */
package com.galrotro.performer.presentation.logic

import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.presentation.Async

class PerformerPresentationLambda31(
    private val traditionalHierarchy: PerformerModel.EventsHierarchy.Traditional,
    private val effectResult: PerformerMessage,
    private val id: Byte,
) : (PerformerModel) -> PerformerModel {

    constructor(
        effectResult: PerformerMessage,
        traditionalHierarchy: PerformerModel.EventsHierarchy.Traditional,
    ) : this(traditionalHierarchy, effectResult, 2)

    override fun invoke(model: PerformerModel): PerformerModel {
        when (id) {
            // Ids 0 and 1 cast the result to GalroTroApiFailureDomain and store its failure, while
            // every other hierarchy field stays as it was captured.
            0.toByte() -> return model.copy(
                eventsHierarchy = traditionalHierarchy.copy(
                    allEventsNextPage = Async.Failure((effectResult as GalroTroApiFailureDomain).failure),
                ),
            )
            // Nearby events hold either this failure or, for any id above 2, a Success wrapping
            // the page near the location, so a later result overwrites an earlier one.
            1.toByte() -> return model.copy(
                eventsHierarchy = traditionalHierarchy.copy(
                    nearbyEvents = Async.Failure((effectResult as GalroTroApiFailureDomain).failure),
                ),
            )
            2.toByte() -> {
                val eventPage = (effectResult as PerformerMessage.GetAllEventsPage.Result.Success).eventPage
                // For example, if the first page reports 40 events and the second reports 42, both
                // pages stay stored but allEventsTotalCount ends at 42. allEventsNextPage also
                // holds the newest page wrapped in Success.
                val totalNumberOfEvents = eventPage.totalElements
                // The new page joins the pages already loaded. The total is taken from
                // the latest page.
                return model.copy(
                    eventsHierarchy = traditionalHierarchy.copy(
                        allEventsPages = traditionalHierarchy.allEventsPages + eventPage.page,
                        allEventsTotalCount = totalNumberOfEvents,
                        allEventsNextPage = Async.Success(eventPage.page),
                    ),
                )
            }
            else -> return model.copy(
                eventsHierarchy = traditionalHierarchy.copy(
                    nearbyEvents = Async.Success(
                        (effectResult as PerformerMessage.GetNearbyEvents.Result.Success).eventPageNearLocation,
                    ),
                ),
            )
        }
    }
}
