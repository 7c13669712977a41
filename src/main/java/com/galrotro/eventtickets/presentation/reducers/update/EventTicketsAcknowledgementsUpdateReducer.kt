/*
 * Reduces the ticket acknowledgements drawer messages against a gated TicketAcknowledgementsState:
 * it toggles checkbox keys, opens and dismisses the drawer, builds and sends the acknowledgements
 * request, and applies its result. On submit the submission moves to InFlight, and the result
 * messages move it on to Idle or Failed. While it is InFlight a second request is blocked. A
 * successful result goes through EventTicketsOnEventTicketsCacheUpdateReducer with the drawer
 * already closed, so gating is recomputed from the new payload by the same code as any cache
 * update. Each user step is paired with a tracker effect that carries the event's domain slug and
 * legacy id.
 */
package com.galrotro.eventtickets.presentation.reducers.update

import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.presentation.effects.EventTicketsAcknowledgementsTrackerEffects
import com.galrotro.eventtickets.presentation.effects.EventTicketsEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Provider
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.acknowledgements.Acknowledgement
import com.galrotro.domain.common.model.tickets.EventTicketAcknowledgementsRequest
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.domain.common.model.tickets.TicketAcknowledgementReaction
import com.galrotro.eventtickets.core.model.TicketAcknowledgementKey
import com.galrotro.eventtickets.presentation.TicketAcknowledgementsState
import com.galrotro.oolong.core.utility.commit
import oolong.Effect
import oolong.effect.batch
import oolong.effect.none

/**
 * Entry point for the acknowledgement sub-messages only: one message and the current Model give
 * the next Model together with the effect to run.
 */
interface EventTicketsAcknowledgementsUpdateReducer : UpdateReducer<EventTicketsPresentation.TicketAcknowledgementsMessage, EventTicketsPresentation.Message, EventTicketsPresentation.Model> {
    operator fun invoke(
        model: EventTicketsPresentation.Model,
        message: EventTicketsPresentation.TicketAcknowledgementsMessage,
    ): Pair<EventTicketsPresentation.Model, Effect<EventTicketsPresentation.Message>>

    /**
     * effects sends the request, trackerEffects builds the analytics effects, and
     * cacheUpdateReducer is reused to apply a successful submission's payload.
     */
    class Impl(
        val effects: EventTicketsEffects,
        val trackerEffects: EventTicketsAcknowledgementsTrackerEffects,
        val cacheUpdateReducer: EventTicketsOnEventTicketsCacheUpdateReducer,
    ) : EventTicketsAcknowledgementsUpdateReducer {
        /**
         * Drives the acknowledgements drawer: toggles, opening and closing, and the submission of
         * the checked acknowledgements. A success is handled as a fresh cache payload.
         */
        override operator fun invoke(
            model: EventTicketsPresentation.Model,
            message: EventTicketsPresentation.TicketAcknowledgementsMessage,
        ): Pair<EventTicketsPresentation.Model, Effect<EventTicketsPresentation.Message>> {
            // Every acknowledgement message is about a gate; without one there is nothing to do.
            val gated = model.ticketAcknowledgementsState as? TicketAcknowledgementsState.Gated ?: return commit(model)
            // Before the tickets have loaded, or when the payload is another type, response is
            // null, so every tracker call below gets a null domain slug.
            val response = model.eventTicketsAsync.successOrNull() as? EventTicketsResponse
            // Read once here because every branch passes the same slug and id to its tracker
            // effect.
            val domainSlug = response?.meta?.eventInfo?.domainSlug
            // Only used as tracker input; the request itself is sent with the seed's own eventId.
            val legacyEventId = model.seed.eventId.toLegacyEventIdOrNull()
            return when (message) {
                is EventTicketsPresentation.TicketAcknowledgementsMessage.OnAcknowledgementToggled -> {
                    // A toggle flips membership of one key. With checked {k1}, toggling k1 gives
                    // {} and toggling k2 gives {k1, k2}.
                    val checkedKeys = if (message.key in gated.checkedKeys) gated.checkedKeys - message.key else gated.checkedKeys + message.key
                    commit(model.copy(ticketAcknowledgementsState = gated.copy(checkedKeys = checkedKeys)))
                }

                // Review opens the drawer. The continue click is tracked every time, but the
                // drawer show is tracked only on a real transition.
                EventTicketsPresentation.TicketAcknowledgementsMessage.OnReviewTermsClicked -> {
                    // Forcing isDrawerVisible to true may still not make the drawer showing,
                    // because isTicketAcknowledgementsDrawerShowing can depend on other Model
                    // fields.
                    val opened = model.copy(ticketAcknowledgementsState = gated.copy(isDrawerVisible = true))
                    commit(
                        opened,
                        batch(
                            trackerEffects.cardContinueClickEffectService.ticketAcknowledgementsCardContinueClickEffect(domainSlug, legacyEventId)
                                .asEventTicketsEffect(),
                            if (!model.isTicketAcknowledgementsDrawerShowing() && opened.isTicketAcknowledgementsDrawerShowing()) {
                                // Fires only if the drawer was not showing before this message and
                                // is showing after it. A repeated click on an already open drawer
                                // therefore tracks no second show.
                                trackerEffects.drawerShowEffectService.ticketAcknowledgementsDrawerShowEffect(domainSlug, legacyEventId)
                                    .asEventTicketsEffect()
                            } else {
                                // The drawer was already showing, or is still not showing, so no
                                // show is tracked.
                                none()
                            },
                        ),
                    )
                }

                // Dismissal hides the drawer but keeps checked keys and submission state, so
                // reopening shows the same checks.
                EventTicketsPresentation.TicketAcknowledgementsMessage.OnDrawerDismissed -> commit(
                    model.copy(ticketAcknowledgementsState = gated.copy(isDrawerVisible = false)),
                    trackerEffects.drawerDismissEffectService.ticketAcknowledgementsDrawerDismissEffect(domainSlug, legacyEventId)
                        .asEventTicketsEffect(),
                )

                // Idle and Failed both allow a submit, so a failed request can be retried from the
                // same drawer.
                EventTicketsPresentation.TicketAcknowledgementsMessage.OnSubmitClicked -> {
                    // One submission at a time.
                    if (gated.submission == TicketAcknowledgementsState.Gated.Submission.InFlight) {
                        // The Model is returned unchanged with no effect, so a double tap sends
                        // one request.
                        commit(model)
                    } else {
                        // Every acknowledgement of every scope is answered: explicit ones with
                        // their checkbox, implicit ones as read.
                        val request = EventTicketAcknowledgementsRequest(
                            scopes = gated.acknowledgements.scopes.mapIndexed { index, scope ->
                                EventTicketAcknowledgementsRequest.Scope(
                                    eventId = scope.eventId,
                                    domainId = scope.domainId,
                                    subscriptionNumber = scope.subscriptionNumber,
                                    // Acknowledgements of an unknown type can't be answered.
                                    reactions = scope.acknowledgements.mapNotNull { acknowledgement ->
                                        when (acknowledgement) {
                                            is Acknowledgement.Explicit -> TicketAcknowledgementReaction(
                                                acknowledgementId = acknowledgement.id,
                                                reaction = if (TicketAcknowledgementKey(index, acknowledgement.id) in gated.checkedKeys) {
                                                    // Keys pair the scope's index with the
                                                    // acknowledgement id. The same id in scopes 0 and 1
                                                    // is therefore answered separately, and only key (1,
                                                    // id) checks it in scope 1.
                                                    TicketAcknowledgementReaction.Reaction.CHECKBOX_TRUE
                                                } else {
                                                    // An explicit acknowledgement the user left
                                                    // unchecked is still sent, as a false reaction
                                                    // rather than omitted.
                                                    TicketAcknowledgementReaction.Reaction.CHECKBOX_FALSE
                                                },
                                            )

                                            is Acknowledgement.Implicit -> TicketAcknowledgementReaction(
                                                acknowledgementId = acknowledgement.id,
                                                reaction = TicketAcknowledgementReaction.Reaction.IMPLICIT,
                                            )

                                            Acknowledgement.Unknown -> null
                                        }
                                    },
                                )
                            },
                        )
                        // InFlight is stored in the same step that launches the request, so the
                        // guard above sees it on any later click. Only the result messages below
                        // move it out of InFlight; a cache update keeps it.
                        commit(
                            model.copy(ticketAcknowledgementsState = gated.copy(submission = TicketAcknowledgementsState.Gated.Submission.InFlight)),
                            batch(
                                trackerEffects.acceptAttemptedEffectService.ticketAcknowledgementsDrawerAcceptAttemptedEffect(domainSlug, legacyEventId)
                                    .asEventTicketsEffect(),
                                effects.submitTicketAcknowledgements(model.seed.eventId, request),
                            ),
                        )
                    }
                }

                is EventTicketsPresentation.TicketAcknowledgementsMessage.OnSubmitSucceeded -> {
                    // The drawer closes before the new payload is applied, so a payload that is
                    // still gated doesn't reopen it.
                    val closed = model.copy(
                        ticketAcknowledgementsState = gated.copy(
                            isDrawerVisible = false,
                            submission = TicketAcknowledgementsState.Gated.Submission.Idle,
                        ),
                    )
                    // The cache reducer keeps the Gated fields it finds, so it carries over the
                    // drawer closed and Idle from closed. Checked keys survive only where the new
                    // payload still has that explicit acknowledgement. Its show tracking compares
                    // against closed, where the drawer is already hidden.
                    val (updated, cacheEffect) = cacheUpdateReducer(closed, EventTicketsPresentation.Message.OnEventTicketsCacheUpdate(message.data))
                    commit(
                        updated,
                        batch(
                            trackerEffects.acceptSucceededEffectService.ticketAcknowledgementsDrawerAcceptSucceededEffect(domainSlug, legacyEventId)
                                .asEventTicketsEffect(),
                            cacheEffect,
                        ),
                    )
                }

                is EventTicketsPresentation.TicketAcknowledgementsMessage.OnSubmitFailed -> {
                    // The failure is unwrapped once from the message wrapper; the General and
                    // HttpErrorCode checks below work on this inner value.
                    val failure = message.failure.failure
                    // HTTP failures carry their status code and message; any other failure is
                    // tracked under its name with no code.
                    val httpError = (failure as? GalroTroRestrictedApiFailureDomain.Failure.General)?.failure as? GalroTroApiFailureDomain.Failure.HttpErrorCode
                    // The drawer stays open with its checks so the user can retry. An
                    // HttpErrorCode with code 403 is tracked as 403L with its message. Any other
                    // failure, or an HTTP error without a message, falls back to code 0L and to
                    // the failure's toString().
                    commit(
                        model.copy(ticketAcknowledgementsState = gated.copy(submission = TicketAcknowledgementsState.Gated.Submission.Failed)),
                        trackerEffects.acceptFailedEffectService.ticketAcknowledgementsDrawerAcceptFailedEffect(
                            errorCode = httpError?.code?.toLong() ?: 0L,
                            errorMessage = httpError?.message ?: failure.toString(),
                            eventId = legacyEventId,
                            domainSlug = domainSlug,
                        ).asEventTicketsEffect(),
                    )
                }
            }
        }


        // Builds Impl from the dependencies' factories. Each cast throws ClassCastException if a
        // factory returns another type.
        @Deprecated("")
        class MetroFactory(
            val effects: EventTicketsEffects.MetroFactory,
            val trackerEffects: EventTicketsAcknowledgementsTrackerEffects.MetroFactory,
            val cacheUpdateReducer: EventTicketsOnEventTicketsCacheUpdateReducer.Impl.MetroFactory,
        ) : Provider<Any> {
            override fun invoke(): Any {
                val effects = this.effects.invoke() as EventTicketsEffects
                val trackerEffects = trackerEffects.invoke() as EventTicketsAcknowledgementsTrackerEffects
                val cacheUpdateReducer = cacheUpdateReducer.invoke() as EventTicketsOnEventTicketsCacheUpdateReducer
                // A new Impl is created on every invoke, sharing whatever instances the dependency
                // factories return.
                return Impl(effects, trackerEffects, cacheUpdateReducer)
            }
        }
    }
}
