/*
 * Reduces the post-purchase confirmation's messages. Most concern the incentive program card:
 * storing its status (non-actionable statuses clear it), counting it, opening details, enrolling
 * against the program that is shown, finishing or clearing enrollment errors, and dismissing it.
 * Closing the confirmation clears the pending flag and acknowledges a pending parties modal, both
 * in the Model and through a persisted acknowledgement. That can make the ticket acknowledgements
 * drawer show, which is then tracked.
 */
package com.galrotro.eventtickets.presentation.reducers.update

import com.galrotro.android.incentiveprogram.presentation.analytics.IncentiveProgramAnalytics
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.presentation.effects.EventTicketsAcknowledgementsTrackerEffects
import com.galrotro.eventtickets.presentation.effects.EventTicketsEffects
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Provider
import com.galrotro.android.incentiveprogram.presentation.props.IncentiveProgramEnrollState
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus
import com.galrotro.domain.common.model.tickets.EventTicketsResponse
import com.galrotro.presentation.Async
import com.galrotro.oolong.core.utility.commit
import oolong.effect.batch
import oolong.effect.none
import oolong.Effect

/**
 * Entry point for the confirmation's sub-messages, returning the next Model and the effect to run.
 */
interface EventTicketsPostPurchaseConfirmationUpdateReducer : UpdateReducer<EventTicketsPresentation.PostPurchaseConfirmationMessage, EventTicketsPresentation.Message, EventTicketsPresentation.Model> {
    operator fun invoke(
        model: EventTicketsPresentation.Model,
        message: EventTicketsPresentation.PostPurchaseConfirmationMessage,
    ): Pair<EventTicketsPresentation.Model, Effect<EventTicketsPresentation.Message>>

    /**
     * effects supplies navigation, enrollment, dismissal and persistence effects;
     * acknowledgementsTrackerEffects supplies the drawer show tracking.
     */
    class Impl(
        val effects: EventTicketsEffects,
        val acknowledgementsTrackerEffects: EventTicketsAcknowledgementsTrackerEffects,
        val incentiveProgramAnalytics: IncentiveProgramAnalytics,
    ) : EventTicketsPostPurchaseConfirmationUpdateReducer {
        /**
         * Incentive program state and actions on the confirmation; closing the confirmation may
         * reveal the ticket acknowledgements drawer, whose showing is tracked.
         */
        override operator fun invoke(
            model: EventTicketsPresentation.Model,
            message: EventTicketsPresentation.PostPurchaseConfirmationMessage,
        ): Pair<EventTicketsPresentation.Model, Effect<EventTicketsPresentation.Message>> = when (message) {
            is EventTicketsPresentation.PostPurchaseConfirmationMessage.OnIncentiveProgramChanged ->
                commit(model.copy(incentiveProgram = message.status as? IncentiveProgramStatus.Actionable))

            // Only sets the counted flag; no effect is run.
            EventTicketsPresentation.PostPurchaseConfirmationMessage.OnIncentiveProgramCounted ->
                commit(model.copy(isIncentiveProgramCounted = true))

            // Navigates without changing the Model.
            EventTicketsPresentation.PostPurchaseConfirmationMessage.OnIncentiveProgramDetailsClicked ->
                commit(model, effects.navigateToIncentiveProgramDetails())

            EventTicketsPresentation.PostPurchaseConfirmationMessage.OnIncentiveProgramEnrollClicked -> {
                // The shown program is held while enrolling, so the card doesn't change under the
                // user's tap.
                val shown = model.getVisibleIncentiveProgram()
                // With no visible program there is nothing to enroll in, so no state is held and
                // no request is sent.
                if (shown == null) {
                    commit(model)
                } else {
                    // Any earlier enrollment error is cleared when a new attempt starts.
                    commit(
                        model.copy(incentiveProgramEnroll = IncentiveProgramEnrollState(held = shown, error = null)),
                        effects.enrollInIncentiveProgram(),
                    )
                }
            }

            is EventTicketsPresentation.PostPurchaseConfirmationMessage.OnIncentiveProgramEnrollFinished ->
                commit(model.copy(incentiveProgramEnroll = model.incentiveProgramEnroll.finished(message.result)))

            // Only the error is cleared; the held program is kept.
            EventTicketsPresentation.PostPurchaseConfirmationMessage.OnIncentiveProgramEnrollErrorDismissed ->
                commit(model.copy(incentiveProgramEnroll = model.incentiveProgramEnroll.copy(error = null)))

            EventTicketsPresentation.PostPurchaseConfirmationMessage.OnIncentiveProgramDismissed -> {
                // Read before clearing, because the copy below removes the program that
                // getVisibleIncentiveProgram would return.
                val shown = model.getVisibleIncentiveProgram()
                // The program and enrollment are reset in any case, but the dismiss effect runs
                // only for a program that was actually visible.
                commit(
                    model.copy(incentiveProgram = null, incentiveProgramEnroll = IncentiveProgramEnrollState.None),
                    if (shown != null) effects.dismissIncentiveProgram(shown) else none(),
                )
            }

            EventTicketsPresentation.PostPurchaseConfirmationMessage.OnDismissed -> {
                // Closing the confirmation also acknowledges a pending parties modal.
                val partiesModalState = model.partiesPostPurchaseModalState
                // A pending parties modal becomes hidden and acknowledged. Any other state,
                // including a non-Success one, is kept unchanged.
                val closed = model.copy(
                    isPostPurchaseConfirmationPending = false,
                    partiesPostPurchaseModalState = if (partiesModalState.successOrNull() is EventTicketsPresentation.Model.ModalState.PendingAcknowledgement<*, *>) {
                        Async.Success(EventTicketsPresentation.Model.ModalState.createHidden<Unit, Unit>(true, null))
                    } else {
                        partiesModalState
                    },
                )
                // The only changes from model to closed are the pending flag and the parties modal
                // state, so the drawer can start showing only through them. The show is tracked
                // only for that transition.
                val drawerShowEffect: Effect<EventTicketsPresentation.Message> =
                    if (!model.isTicketAcknowledgementsDrawerShowing() && closed.isTicketAcknowledgementsDrawerShowing()) {
                        // Computed only when tracking, so the payload lookup is skipped otherwise.
                        val response = model.eventTicketsAsync.successOrNull() as? EventTicketsResponse
                        acknowledgementsTrackerEffects.drawerShowEffectService.ticketAcknowledgementsDrawerShowEffect(
                            response?.meta?.eventInfo?.domainSlug,
                            model.seed.eventId.toLegacyEventIdOrNull(),
                        ).asEventTicketsEffect()
                    } else {
                        none()
                    }
                // The acknowledgement is persisted on every close, even when the parties modal was
                // not pending.
                commit(closed, batch(effects.setPartiesPostPurchaseCreationAcknowledged(model.seed.eventId), drawerShowEffect))
            }
        }


        // Builds Impl from the dependencies' factories; each cast throws ClassCastException on an
        // unexpected type.
        @Deprecated("")
        class MetroFactory(
            val effects: EventTicketsEffects.MetroFactory,
            val acknowledgementsTrackerEffects: EventTicketsAcknowledgementsTrackerEffects.MetroFactory,
            val incentiveProgramAnalytics: IncentiveProgramAnalytics.MetroFactory,
        ) : Provider<Any> {
            override fun invoke(): Any {
                val effects = this.effects.invoke() as EventTicketsEffects
                val trackerEffects = acknowledgementsTrackerEffects.invoke() as EventTicketsAcknowledgementsTrackerEffects
                val analytics = incentiveProgramAnalytics.invoke() as IncentiveProgramAnalytics
                // The argument order must match Impl's constructor: effects, tracker effects, then
                // analytics.
                return Impl(effects, trackerEffects, analytics)
            }
        }
    }
}
