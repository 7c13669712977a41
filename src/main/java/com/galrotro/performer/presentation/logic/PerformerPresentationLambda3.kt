/*
 * Reducers that apply one message to a PerformerModel, with the id byte choosing which field
 * changes and the message cast to the type that case needs. Each case returns a copy of the model
 * in which every other field is left as it was. Opponent and location filter changes only affect
 * an Agenda hierarchy, while Traditional and Uninitialized hierarchies pass through unchanged.
 */
package com.galrotro.performer.presentation.logic

import com.galrotro.presentation.Async

class PerformerPresentationLambda3(
    private val message: PerformerMessage,
    private val id: Byte,
) : (PerformerModel) -> PerformerModel {
    override fun invoke(model: PerformerModel): PerformerModel {
        when (id) {
            // Ids 0 and 2 do the same thing: the message itself, not a failure taken out of it, is
            // stored as the alert creation failure.
            0.toByte() -> return model.copy(
                createAlertState = Async.Failure(message),
            )
            1.toByte() -> {
                val eventsHierarchy = when (val hierarchy = model.eventsHierarchy) {
                    is PerformerModel.EventsHierarchy.Agenda -> {
                        // Standard and WorldCup filters both have selectedFilterOpponents, so the
                        // new opponents replace the selection whichever kind the agenda holds. The
                        // cast is done inside each branch, so a message of the wrong type fails
                        // only when the hierarchy is an Agenda.
                        val filters = when (val currentFilters = hierarchy.filters) {
                            is PerformerModel.AgendaFilters.Standard -> currentFilters.copy(
                                selectedFilterOpponents = (message as PerformerMessage.PerformerOpponentsFilterChanged).newOpponents,
                            )
                            is PerformerModel.AgendaFilters.WorldCup -> currentFilters.copy(
                                selectedFilterOpponents = (message as PerformerMessage.PerformerOpponentsFilterChanged).newOpponents,
                            )
                            else -> throw NoWhenBranchMatchedException()
                        }
                        hierarchy.copy(filters = filters)
                    }
                    is PerformerModel.EventsHierarchy.Traditional -> hierarchy
                    is PerformerModel.EventsHierarchy.Uninitialized -> hierarchy
                    else -> throw NoWhenBranchMatchedException()
                }
                return model.copy(eventsHierarchy = eventsHierarchy)
            }
            2.toByte() -> return model.copy(
                createAlertState = Async.Failure(message),
            )
            // Ids 3 and 4 record the outcome of observing tracking: an Update wraps its status in
            // Success and a Failure wraps its failure, replacing whatever status was held before.
            3.toByte() -> return model.copy(
                trackingStatus = Async.Success((message as PerformerMessage.ObserveTrackingUpdatesEffectResult.Update).trackingStatus),
            )
            4.toByte() -> return model.copy(
                trackingStatus = Async.Failure((message as PerformerMessage.ObserveTrackingUpdatesEffectResult.Failure).failure),
            )
            else -> {
                // For a WorldCup agenda the filters are kept as they are, and for non-agenda
                // hierarchies the message is never cast, so its type is not checked there.
                val eventsHierarchy = when (val hierarchy = model.eventsHierarchy) {
                    is PerformerModel.EventsHierarchy.Agenda -> {
                        // Only the standard filters have a location filter
                        val filters = when (val currentFilters = hierarchy.filters) {
                            is PerformerModel.AgendaFilters.Standard -> currentFilters.copy(
                                selectedFilterLocation = (message as PerformerMessage.PerformerLocationFilterChanged).newLocationFilter,
                            )
                            is PerformerModel.AgendaFilters.WorldCup -> currentFilters
                            else -> throw NoWhenBranchMatchedException()
                        }
                        hierarchy.copy(filters = filters)
                    }
                    is PerformerModel.EventsHierarchy.Traditional -> hierarchy
                    is PerformerModel.EventsHierarchy.Uninitialized -> hierarchy
                    else -> throw NoWhenBranchMatchedException()
                }
                return model.copy(eventsHierarchy = eventsHierarchy)
            }
        }
    }
}
