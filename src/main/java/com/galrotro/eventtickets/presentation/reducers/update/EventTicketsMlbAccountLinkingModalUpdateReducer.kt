/*
 * Reduces the MLB account linking modal's messages. It tracks the modal being shown, tracks a
 * dismissal and hides the modal, and tracks a button click, hides the modal and navigates to the
 * linking URL. Each message carries the same linking data, and its user intent type is mapped to a
 * tracker prompt type by toPromptType. The hidden state stored here is a Success, which
 * EventTicketsOnEventTicketsCacheUpdateReducer keeps in preference to recomputing, so later ticket
 * payloads do not bring the modal back.
 */
package com.galrotro.eventtickets.presentation.reducers.update

import com.galrotro.domain.common.model.MlbUserIntentType
import com.galrotro.eventtickets.presentation.EventTicketsPresentation
import com.galrotro.eventtickets.presentation.effects.EventTicketsEffects
import com.galrotro.java.tracker.OnUserAccountLinkingClickActionEffectService
import com.galrotro.java.tracker.OnUserAccountLinkingDismissActionEffectService
import com.galrotro.java.tracker.OnUserAccountLinkingShowActionEffectService
import com.galrotro.java.tracker.TsmEnumUserAccountLinkingPromptType
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Provider
import com.galrotro.domain.common.model.tickets.EventTicketsMlbAccountLinkingData
import com.galrotro.presentation.Async
import com.galrotro.oolong.core.utility.commit
import oolong.effect.batch
import oolong.effect.none
import oolong.Effect

/**
 * Entry point for the MLB modal's sub-messages, returning the next Model and the effect to run.
 */
interface EventTicketsMlbAccountLinkingModalUpdateReducer : UpdateReducer<EventTicketsPresentation.MlbAccountLinkingModalMessage, EventTicketsPresentation.Message, EventTicketsPresentation.Model> {
    operator fun invoke(
        model: EventTicketsPresentation.Model,
        message: EventTicketsPresentation.MlbAccountLinkingModalMessage,
    ): Pair<EventTicketsPresentation.Model, Effect<EventTicketsPresentation.Message>>

    /**
     * The three tracker services match the three messages one to one; eventTicketsEffects supplies
     * the navigation effect.
     */
    class Impl(
        val eventTicketsEffects: EventTicketsEffects,
        val userAccountLinkingClickAnalyticsEffects: OnUserAccountLinkingClickActionEffectService,
        val userAccountLinkingShowAnalyticsEffects: OnUserAccountLinkingShowActionEffectService,
        val userAccountLinkingDismissAnalyticsEffects: OnUserAccountLinkingDismissActionEffectService,
    ) : EventTicketsMlbAccountLinkingModalUpdateReducer {
        /**
         * Shown and dismissed are tracked; a dismissal or a button click hides the modal for good,
         * and the click opens the linking flow.
         */
        override operator fun invoke(
            model: EventTicketsPresentation.Model,
            message: EventTicketsPresentation.MlbAccountLinkingModalMessage,
        ): Pair<EventTicketsPresentation.Model, Effect<EventTicketsPresentation.Message>> {
            // All three message types carry the same data, so it is extracted once, and the prompt
            // type below is computed the same way for each.
            val data = when (message) {
                is EventTicketsPresentation.MlbAccountLinkingModalMessage.OnShown -> message.data
                is EventTicketsPresentation.MlbAccountLinkingModalMessage.OnDismissed -> message.data
                is EventTicketsPresentation.MlbAccountLinkingModalMessage.OnButtonClicked -> message.data
            }
            // The when in toPromptType covers every intent type, so no message lacks a prompt
            // type.
            val promptType = toPromptType(data.mlbUserIntentType)
            // Built before the branch but used only by dismissal and click; OnShown returns the
            // original model. The first argument true marks the modal as acknowledged, with no
            // display data.
            val hidden = model.copy(
                mlbAccountLinkingModalState = Async.Success(
                    EventTicketsPresentation.Model.ModalState.createHidden<Unit, EventTicketsMlbAccountLinkingData>(true, null),
                ),
            )
            // OnShown changes no state and only tracks. Dismissal passes null for the tracker's
            // two extra arguments.
            return when (message) {
                is EventTicketsPresentation.MlbAccountLinkingModalMessage.OnShown -> commit(
                    model,
                    userAccountLinkingShowAnalyticsEffects.userAccountLinkingShowEffect(promptType).asEventTicketsEffect(),
                )

                is EventTicketsPresentation.MlbAccountLinkingModalMessage.OnDismissed -> commit(
                    hidden,
                    userAccountLinkingDismissAnalyticsEffects.userAccountLinkingDismissEffect(promptType, null, null).asEventTicketsEffect(),
                )

                is EventTicketsPresentation.MlbAccountLinkingModalMessage.OnButtonClicked -> commit(
                    hidden,
                    batch(
                        userAccountLinkingClickAnalyticsEffects.userAccountLinkingClickEffect(promptType).asEventTicketsEffect(),
                        eventTicketsEffects.navigateToMlbAccountLinkingFlow(data.linkUrl),
                    ),
                )
            }
        }


        // Shared by the Impl and, through JvmStatic, callable from Java as a static method on
        // Impl.
        companion object {
            @JvmStatic
            fun toPromptType(type: MlbUserIntentType): TsmEnumUserAccountLinkingPromptType {
                // The when lists every MlbUserIntentType with no else. A new intent type therefore
                // fails to compile here until it is given a prompt type.
                val promptType = when (type) {
                    MlbUserIntentType.BUYER -> TsmEnumUserAccountLinkingPromptType.MLB_BUYER_FLOW
                    MlbUserIntentType.SELLER -> TsmEnumUserAccountLinkingPromptType.MLB_SELLER_FLOW
                    MlbUserIntentType.RELINKER -> TsmEnumUserAccountLinkingPromptType.MLB_RELINK_FLOW
                }
                return promptType
            }
        }

        // Builds Impl from the dependencies' factories; each cast throws ClassCastException on an
        // unexpected type.
        @Deprecated("")
        class MetroFactory(
            val eventTicketsEffects: EventTicketsEffects.MetroFactory,
            val userAccountLinkingClickAnalyticsEffects: OnUserAccountLinkingClickActionEffectService.MetroFactory,
            val userAccountLinkingShowAnalyticsEffects: OnUserAccountLinkingShowActionEffectService.MetroFactory,
            val userAccountLinkingDismissAnalyticsEffects: OnUserAccountLinkingDismissActionEffectService.MetroFactory,
        ) : Provider<Any> {
            override fun invoke(): Any {
                val effects = eventTicketsEffects.invoke() as EventTicketsEffects
                val clickService = userAccountLinkingClickAnalyticsEffects.invoke() as OnUserAccountLinkingClickActionEffectService
                val showService = userAccountLinkingShowAnalyticsEffects.invoke() as OnUserAccountLinkingShowActionEffectService
                val dismissService = userAccountLinkingDismissAnalyticsEffects.invoke() as OnUserAccountLinkingDismissActionEffectService
                // The argument order must match Impl's constructor: effects, click, show, then
                // dismiss.
                return Impl(effects, clickService, showService, dismissService)
            }
        }
    }
}
