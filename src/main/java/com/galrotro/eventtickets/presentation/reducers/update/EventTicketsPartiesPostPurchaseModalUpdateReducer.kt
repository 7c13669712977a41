/*
 * Reduces the parties post-purchase modal's messages. It mirrors a stored acknowledgement status
 * into the modal state, and handles the invite guests and dismiss actions, both of which hide the
 * modal as acknowledged and persist that acknowledgement for the event. Inviting guests also
 * navigates to the party creation flow for the event's id.
 */
package com.galrotro.eventtickets.presentation.reducers.update

import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.presentation.effects.EventTicketsEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Provider
import com.galrotro.presentation.Async
import com.galrotro.oolong.core.utility.commit
import oolong.effect.batch
import oolong.effect.none
import oolong.Effect

/**
 * Entry point for the parties modal's sub-messages, returning the next Model and the effect to
 * run.
 */
interface EventTicketsPartiesPostPurchaseModalUpdateReducer : UpdateReducer<EventTicketsPresentation.PartiesPostPurchaseModalMessage, EventTicketsPresentation.Message, EventTicketsPresentation.Model> {
    operator fun invoke(
        model: EventTicketsPresentation.Model,
        message: EventTicketsPresentation.PartiesPostPurchaseModalMessage,
    ): Pair<EventTicketsPresentation.Model, Effect<EventTicketsPresentation.Message>>

    class Impl(
        val effects: EventTicketsEffects,
    ) : EventTicketsPartiesPostPurchaseModalUpdateReducer {
        /**
         * Keeps the modal's acknowledgement in step with the stored one; inviting guests or
         * dismissing acknowledges the modal, and inviting opens the party creation flow.
         */
        override operator fun invoke(
            model: EventTicketsPresentation.Model,
            message: EventTicketsPresentation.PartiesPostPurchaseModalMessage,
        ): Pair<EventTicketsPresentation.Model, Effect<EventTicketsPresentation.Message>> {
            // Used both as the key for the persisted acknowledgement and, through its value, for
            // navigation.
            val eventId = model.seed.eventId
            // The hidden, acknowledged state is shared by the invite and dismiss branches, so both
            // leave the same Model.
            val acknowledged = model.copy(
                partiesPostPurchaseModalState = Async.Success(
                    EventTicketsPresentation.Model.ModalState.createHidden<Unit, Unit>(true, null),
                ),
            )
            return when (message) {
                is EventTicketsPresentation.PartiesPostPurchaseModalMessage.UpdatedAcknowledgementStatus -> {
                    // A shown modal stays shown; otherwise the hidden state records the new status.
                    val modalState = when (val current = model.partiesPostPurchaseModalState.successOrNull()) {
                        is EventTicketsPresentation.Model.ModalState.PendingAcknowledgement<*, *> -> current
                        is EventTicketsPresentation.Model.ModalState.Hidden<*, *> ->
                            EventTicketsPresentation.Model.ModalState.createHidden<Unit, Unit>(message.acknowledged, current.displayData)
                        else -> EventTicketsPresentation.Model.ModalState.createHidden<Unit, Unit>(message.acknowledged, null)
                    }
                    // Only the Model changes here. For example, Hidden with Unit display data and
                    // acknowledged true becomes Hidden(true, Unit), and a missing or non-Success
                    // state becomes Hidden(true, null).
                    commit(model.copy(partiesPostPurchaseModalState = Async.Success(modalState)))
                }

                // Inviting hides the modal locally and, in one batch, persists the acknowledgement
                // and opens party creation.
                EventTicketsPresentation.PartiesPostPurchaseModalMessage.OnClickedInviteGuests -> {
                    commit(
                        acknowledged,
                        batch(
                            effects.setPartiesPostPurchaseCreationAcknowledged(eventId),
                            effects.navigateToPartyCreationFlow_RMNsUX8(
                                eventId.value,
                                // The Model holds no performer image; the creation flow opens
                                // without one.
                                "",
                            ),
                        ),
                    )
                }

                // Dismissal persists the same acknowledgement as inviting, but does not navigate.
                EventTicketsPresentation.PartiesPostPurchaseModalMessage.OnDismissed -> commit(
                    acknowledged,
                    effects.setPartiesPostPurchaseCreationAcknowledged(eventId),
                )
            }
        }


        // Builds Impl from the effects factory; the cast throws ClassCastException on an
        // unexpected type.
        @Deprecated("")
        class MetroFactory(
            val effects: EventTicketsEffects.MetroFactory,
        ) : Provider<Any> {
            override fun invoke(): Any {
                val effects = this.effects.invoke() as EventTicketsEffects
                return Impl(effects)
            }
        }
    }
}
