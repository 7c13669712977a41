/*
 * Bundles four unrelated one-argument functions into one class, with the id byte given at
 * construction choosing which one runs. Each branch casts the captured value and the argument to
 * the types it expects, so a wrong pairing of id, captured value and argument fails with a
 * ClassCastException. Branch 0 builds the start-up effects for a performer model. Branch 1 builds
 * the initial agenda hierarchy for a performer and an experiment variant. Branch 2 turns an event
 * into a navigation request, and any other id marks agenda events that are still loading as
 * failed.
 */
package com.galrotro.performer.presentation.logic

import com.galrotro.domain.common.model.event.Event
import com.galrotro.domain.common.model.performer.Performer
import com.galrotro.experimentation.core.model.Experiment
import com.galrotro.performer.presentation.props.EventsHierarchyProps
import com.galrotro.presentation.Async
import kotlinx.collections.immutable.persistentListOf
import oolong.effect.batch
import oolong.effect.none

class PerformerPresentationLambda0(
    private val id: Byte,
    private val captured: Any?,
) : (Any?) -> Any? {
    /**
     * Every branch returns from inside the when or throws, so the Any? result must be cast back by
     * the caller to whatever the chosen branch produces: effects, an Agenda hierarchy, Unit or a
     * model.
     */
    override fun invoke(arg: Any?): Any? {
        when (id) {
            0.toByte() -> {
                val presentation = captured as PerformerPresentation
                val model = arg as PerformerModel
                // The location subscription goes into the batch whatever state the performer is
                // in.
                val locationUpdates = presentation.effects.subscribeToLocationUpdates()
                val performer = model.performer
                return batch(
                    arrayOf(
                        locationUpdates,
                        when (performer) {
                            // Only a performer in the Uninitialized state triggers a load, and a
                            // loaded one gets its init effect; any other state adds none(), so the
                            // batch then carries only the location subscription.
                            Async.Uninitialized -> presentation.loadPerformer(model)
                            is Async.Success -> PerformerPresentationInitLambda(performer)
                            else -> none()
                        },
                    ).asIterable()
                )
            }
            1.toByte() -> {
                val performer = captured as Performer
                val view = arg as Experiment.PerformerAgendaView.Variant.AgendaView
                // International soccer uses the World Cup filters, everything else the standard ones
                val filters = if (performer.performerTaxonomy == Performer.PerformerTaxonomy.INTERNATIONAL_SOCCER) {
                    PerformerModel.AgendaFilters.WorldCup(
                        Async.Loading,
                        persistentListOf(),
                    )
                } else {
                    // Both filter kinds start with Loading data and an empty persistent list; only
                    // the standard kind also takes a location filter, which starts at HomeAndAway.
                    PerformerModel.AgendaFilters.Standard(
                        Async.Loading,
                        persistentListOf(),
                        EventsHierarchyProps.Agenda.EventsAvailable.LocationFilter.HomeAndAway,
                    )
                }
                // The arguments are positional, so their order must match the Agenda constructor:
                // the first is null, the three paginated event models start as Loading, and the
                // rest copy the variant's taxonomy lists and nearby distance unchanged.
                return PerformerModel.EventsHierarchy.Agenda(
                    null,
                    view.disallowedOpponentFilteringTaxonomies,
                    PerformerModel.PerformerPaginatableAgendaEventsModel.Loading,
                    filters,
                    view.showOpponentLogoTaxonomies,
                    view.nearbyDistance,
                    PerformerModel.PerformerPaginatableAgendaEventsModel.Loading,
                    view.postseasonTabTaxonomies,
                    PerformerModel.PerformerPaginatableAgendaEventsModel.Loading,
                    view.eventRowMatchupImageTaxonomies,
                    view.circularOpponentLogosTaxonomies,
                    view.opponentShortNameTaxonomies,
                )
            }
            2.toByte() -> {
                @Suppress("UNCHECKED_CAST")
                val dispatch = captured as (PerformerMessage) -> Unit
                val event = arg as Event
                // The event is only forwarded as a navigation request through dispatch; the branch
                // changes no state and returns Unit.
                dispatch(PerformerMessage.Navigation.Request.EventScreen(event))
                return Unit
            }
            else -> {
                val currentHierarchy = captured as PerformerModel.EventsHierarchy.Agenda
                val model = arg as PerformerModel
                // The replacement is built from the captured hierarchy, not from
                // model.eventsHierarchy, so it overwrites whatever hierarchy the model holds at
                // call time.
                if (currentHierarchy.eventPages is PerformerModel.PerformerPaginatableAgendaEventsModel.Loading) {
                    return model.copy(
                        eventsHierarchy = currentHierarchy.copy(
                            eventPages = PerformerModel.PerformerPaginatableAgendaEventsModel.Failed,
                        ),
                    )
                }
                // Any eventPages state other than Loading means a result arrived with no request
                // waiting for it, and error() throws an IllegalStateException.
                error(
                    "Initial agenda events delivered while presentation is in the wrong state, were they requested twice?",
                )
            }
        }
    }
}
