/*
 * Applies a fresh tickets payload to the screen Model. It stores the payload and recomputes three
 * pieces of state. The acknowledgements gate is rebuilt from the payload but keeps the user's
 * valid checks, the drawer visibility and the submission of any previous gate. The parties
 * post-purchase modal and the MLB account linking modal are derived from the seed's origin, the
 * payload and their previous states, and a previous state generally wins. When the drawer starts
 * showing because of this update, a drawer show tracker effect is returned. The acknowledgements
 * reducer also calls it on a successful submission.
 */
package com.galrotro.eventtickets.presentation.reducers.update

import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.party.PartiesStatus
import com.galrotro.domain.common.model.tickets.EventTicketsMlbAccountLinkingData
import com.galrotro.eventtickets.core.model.TicketAcknowledgementKey
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.presentation.TicketAcknowledgementsState
import com.galrotro.eventtickets.presentation.effects.EventTicketsAcknowledgementsTrackerEffects
import com.galrotro.oolong.core.UpdateReducer
import com.galrotro.oolong.core.utility.commit
import com.galrotro.presentation.Async
import dev.zacsweers.metro.Provider
import oolong.Effect
import oolong.effect.none

/**
 * Handles the cache update message, which carries a whole tickets payload, and returns the next
 * Model and effect.
 */
interface EventTicketsOnEventTicketsCacheUpdateReducer : UpdateReducer<EventTicketsPresentation.Message.OnEventTicketsCacheUpdate, EventTicketsPresentation.Message, EventTicketsPresentation.Model> {
    operator fun invoke(
        previousModel: EventTicketsPresentation.Model,
        message: EventTicketsPresentation.Message.OnEventTicketsCacheUpdate,
    ): Pair<EventTicketsPresentation.Model, Effect<EventTicketsPresentation.Message>>

    /**
     * Only the acknowledgements tracker is needed, for the drawer show effect.
     */
    class Impl(
        val trackerEffects: EventTicketsAcknowledgementsTrackerEffects,
    ) : EventTicketsOnEventTicketsCacheUpdateReducer {
        override operator fun invoke(
            previousModel: EventTicketsPresentation.Model,
            message: EventTicketsPresentation.Message.OnEventTicketsCacheUpdate,
        ): Pair<EventTicketsPresentation.Model, Effect<EventTicketsPresentation.Message>> {
            val data = message.data
            // Wrapping the payload in Success replaces any Loading or failure state the tickets
            // held before.
            val tickets = Async.Success(data)
            val seed = previousModel.seed
            // With the feature disabled the state is NotGated whatever the payload contains, and
            // any previous checks are discarded.
            val gated: TicketAcknowledgementsState = if (previousModel.isTicketAcknowledgementsFeatureEnabled) {
                // A gate exists only if some scope has at least one acknowledgement.
                // Acknowledgements that are null, or scopes that are all empty, yield NotGated.
                val controller = data.ticketViewAcknowledgements?.takeIf { acknowledgements ->
                    acknowledgements.scopes.any { it.acknowledgements.isNotEmpty() }
                }
                if (controller != null) {
                    // Null on the first gated payload, or when the previous state was NotGated.
                    val currentGated = previousModel.ticketAcknowledgementsState as? TicketAcknowledgementsState.Gated
                    // Previous checks survive only if their key still names an Explicit
                    // acknowledgement at the same scope index. A key whose acknowledgement is
                    // gone, moved to another index, or is now implicit is dropped.
                    val preservedChecks = currentGated?.checkedKeys?.intersect(
                        buildSet<TicketAcknowledgementKey> {
                            controller.scopes.forEachIndexed { index, scope ->
                                for (acknowledgement in scope.acknowledgements) {
                                    if (acknowledgement is Acknowledgement.Explicit) {
                                        add(TicketAcknowledgementKey(index, acknowledgement.id))
                                    }
                                }
                            }
                        },
                    ) ?: emptySet()
                    // Explicit acknowledgements the payload marks as acknowledged are checked.
                    // Because this is unioned in, one the user unchecked is checked again on every
                    // cache update.
                    val autoChecked = buildSet<TicketAcknowledgementKey> {
                        controller.scopes.forEachIndexed { index, scope ->
                            for (acknowledgement in scope.acknowledgements) {
                                if (acknowledgement is Acknowledgement.Explicit && acknowledgement.isAcknowledged) {
                                    add(TicketAcknowledgementKey(index, acknowledgement.id))
                                }
                            }
                        }
                    }

                    // For example, previous checks {(0,a),(1,b)} and a new payload whose only
                    // scope holds explicit a and acknowledged explicit c give {(0,a),(0,c)}. A
                    // first gate opens the drawer and starts Idle; later gates keep the previous
                    // visibility and submission.
                    TicketAcknowledgementsState.Gated(
                        controller,
                        isDrawerVisible = currentGated?.isDrawerVisible ?: true,
                        checkedKeys = preservedChecks + autoChecked,
                        submission = currentGated?.submission
                            ?: TicketAcknowledgementsState.Gated.Submission.Idle,
                    )
                } else {
                    TicketAcknowledgementsState.NotGated
                }
            } else {
                TicketAcknowledgementsState.NotGated
            }

            // Null when the parties modal has no Success state yet.
            val previousModalState =
                previousModel.partiesPostPurchaseModalState.successOrNull() as EventTicketsPresentation.Model.ModalState<*, *>?
            val hiddenValue: Boolean? = when (previousModalState) {
                // hiddenValue is null with no previous state, the Hidden's stored value when
                // hidden, and false when the previous state is pending.
                null -> null
                is EventTicketsPresentation.Model.ModalState.Hidden<*, *> -> previousModalState.state.value
                is EventTicketsPresentation.Model.ModalState.PendingAcknowledgement<*, *> -> false
            }

            val modalState: EventTicketsPresentation.Model.ModalState<*, *> =
                if (previousModalState != null && previousModalState.displayData != null) {
                    // A previous state that has display data is kept as is, so the origin rules
                    // below apply only when there is none.
                    previousModalState
                } else {
                    // Origins in declaration order: the first depends on the parties status, the other two always hide the modal.
                    when (seed.origin.ordinal) {
                        0 -> when (data.partiesStatus) {
                            // Only a Creation status with hiddenValue false makes the modal
                            // pending. A true or null value stays hidden with that same value.
                            PartiesStatus.Creation -> if (hiddenValue == false) {
                                EventTicketsPresentation.Model.ModalState.PendingAcknowledgement<Unit, Unit>(Unit)
                            } else {
                                EventTicketsPresentation.Model.ModalState.createHidden<Unit, Unit>(hiddenValue, Unit)
                            }

                            // Disabled and Manage statuses never show the modal.
                            PartiesStatus.Disabled,
                            is PartiesStatus.Manage,
                            -> EventTicketsPresentation.Model.ModalState.createHidden<Unit, Unit>(false, null)
                        }

                        // Any ordinal beyond 2 reaches else and throws.
                        1, 2 -> EventTicketsPresentation.Model.ModalState.createHidden<Unit, Unit>(false, null)

                        else -> throw NoWhenBranchMatchedException()
                    }
                }

            // A stored MLB modal state is kept as is. Because this method always stores a Success
            // for it, the first cache update to reach a model decides this modal, and later
            // payloads keep what the model holds.
            val mlbModalState: EventTicketsPresentation.Model.ModalState<*, *> =
                previousModel.mlbAccountLinkingModalState.successOrNull() as EventTicketsPresentation.Model.ModalState<*, *>?
                    ?: data.mlbAccountLinkingData?.let { linkingData ->
                        if (previousModel.accountLinkingDeepLink?.success == true) {
                            // When the payload offers linking but the account linking deep link
                            // already succeeded, the modal is hidden instead of pending.
                            EventTicketsPresentation.Model.ModalState.createHidden<Unit, EventTicketsMlbAccountLinkingData>(false, null)
                        } else {
                            // Pending carries the linking data the modal's messages later read
                            // back.
                            EventTicketsPresentation.Model.ModalState.PendingAcknowledgement<Unit, EventTicketsMlbAccountLinkingData>(linkingData)
                        }
                    }
                    ?: EventTicketsPresentation.Model.ModalState.createHidden<Unit, EventTicketsMlbAccountLinkingData>(false, null)

            // All four derived fields are replaced in one copy, so the show check below compares
            // the whole previous model with the whole new one.
            val model = previousModel
                .copy(
                    eventTicketsAsync = tickets,
                    partiesPostPurchaseModalState = Async.Success(modalState),
                    mlbAccountLinkingModalState = Async.Success(mlbModalState),
                    ticketAcknowledgementsState = gated,
                )

            val domainSlug = data.meta?.eventInfo?.domainSlug

            // The show is tracked only on a transition from not showing to showing. An update that
            // leaves an open drawer open, or reopens a closed one's state without showing it,
            // tracks nothing.
            val analyticEffect: Effect<EventTicketsPresentation.Message> =
                if (!previousModel.isTicketAcknowledgementsDrawerShowing() && model.isTicketAcknowledgementsDrawerShowing()) {
                    val drawerShowEffect = trackerEffects.drawerShowEffectService.ticketAcknowledgementsDrawerShowEffect(
                        domainSlug,
                        seed.eventId.toLegacyEventIdOrNull(),
                    )
                    // The tracker's effect dispatches untyped actions; they are passed on as this
                    // screen's messages.
                    val effect: Effect<EventTicketsPresentation.Message> = { dispatch ->
                        drawerShowEffect(this) { dispatch(it as EventTicketsPresentation.Message) }
                    }
                    effect
                } else {
                    none()
                }

            // With no show transition the effect is none(), so a plain payload refresh only
            // changes the Model.
            return commit(model, analyticEffect)
        }

        // Builds Impl from the tracker factory; the cast throws ClassCastException on an
        // unexpected type.
        @Deprecated("")
        class MetroFactory(
            val trackerEffects: EventTicketsAcknowledgementsTrackerEffects.MetroFactory,
        ) : Provider<Any> {
            override fun invoke(): Any {
                val effects = trackerEffects.invoke() as EventTicketsAcknowledgementsTrackerEffects
                return Impl(effects)
            }
        }
    }
}
