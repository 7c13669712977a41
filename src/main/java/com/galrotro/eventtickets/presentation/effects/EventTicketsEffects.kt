/*
 * Builds the effects for the event tickets screen. Each public method returns a suspend lambda
 * that runs in a CoroutineScope, takes a dispatch callback, and reports results as Message
 * subtypes. Refresh, cache and last-purchase work is handed to separate effect classes, and their
 * own messages are turned into presentation messages here. The two party acknowledgement methods
 * share one MutableStateFlow per event, kept in the in-memory repository's map: the setter emits
 * true and the observer collects it. Incentive program effects go to IncentiveProgramRepository,
 * and every other member of EventTicketsProvidedEffects is delegated to the proxy from
 * ProvidedEffectsHelper.
 */
package com.galrotro.eventtickets.presentation.effects

import arrow.core.Either
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramPurchase
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramStatus.Actionable
import com.galrotro.android.incentiveprogram.core.model.IncentiveProgramSurface
import com.galrotro.android.incentiveprogram.core.repository.IncentiveProgramRepository
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.EventId
import com.galrotro.domain.common.model.tickets.EventTicketAcknowledgementsRequest
import com.galrotro.domain.common.model.tickets.EventTicketGroup
import com.galrotro.eventtickets.core.repository.EventTicketsRepository
import com.galrotro.eventtickets.core.repository.PostPurchaseAcknowledgementRepository
import com.galrotro.eventtickets.data.repository.InMemoryPostPurchaseAcknowledgementRepository
import com.galrotro.eventtickets.presentation.EventTicketsPresentation.Message
import com.galrotro.eventtickets.presentation.EventTicketsPresentation.PartiesPostPurchaseModalMessage
import com.galrotro.eventtickets.presentation.EventTicketsPresentation.PostPurchaseConfirmationMessage
import com.galrotro.eventtickets.presentation.EventTicketsPresentation.TicketAcknowledgementsMessage
import com.galrotro.eventtickets.presentation.TicketActionType
import com.galrotro.eventtickets.presentation.messages.GetLastPurchaseForEventMessage
import com.galrotro.eventtickets.presentation.messages.ObserveEventTicketsCacheMessage
import com.galrotro.eventtickets.presentation.messages.RefreshEventTicketsMessage
import com.galrotro.java.tracker.ActionTracker
import com.galrotro.java.tracker.OnUserTicketsActionClickAction
import com.galrotro.java.tracker.TsmEnumUserAccountLinkingPromptType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionActivityType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionItemType
import com.galrotro.java.tracker.TsmEnumUserTicketsActionUiOrigin
import com.galrotro.java.tracker.TsmUserAccountLinkingError
import com.galrotro.java.tracker.TsmUserAccountLinkingSuccess
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collectLatest

/**
 * Holds no mutable state of its own. All shared state lives in the injected repositories, so
 * several lambdas returned by one instance can run at the same time.
 */
@Inject
class EventTicketsEffects(
    private val analytics: ActionTracker,
    private val onUserTicketsActionClickAction: OnUserTicketsActionClickAction,
    private val postPurchaseAcknowledgementRepository: PostPurchaseAcknowledgementRepository,
    private val observeEventTicketsCacheEffect: ObserveEventTicketsCacheEffect,
    private val refreshEventTicketsEffect: RefreshEventTicketsEffect,
    private val getLastPurchaseForEventEffect: GetLastPurchaseForEventEffect,
    private val eventTicketsRepository: EventTicketsRepository,
    private val incentiveProgramRepository: IncentiveProgramRepository,
    providedEffectsHelper: ProvidedEffectsHelper<EventTicketsProvidedEffects>,
) : EventTicketsProvidedEffects by providedEffectsHelper.proxied() {

    /**
     * A Right carries the file URLs into OnSubmitSucceeded. A Left is wrapped in
     * GalroTroRestrictedApiFailureDomain.Impl before OnSubmitFailed is dispatched.
     */
    fun submitTicketAcknowledgements(
        eventId: EventId,
        request: EventTicketAcknowledgementsRequest,
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = { dispatch ->
        when (val fileUrlsResult = eventTicketsRepository.submitTicketAcknowledgements(eventId, request)) {
            is Either.Right -> fileUrlsResult.b.let { dispatch(TicketAcknowledgementsMessage.OnSubmitSucceeded(it)) }
            is Either.Left -> GalroTroRestrictedApiFailureDomain.Impl(fileUrlsResult.a).let { dispatch(TicketAcknowledgementsMessage.OnSubmitFailed(it)) }
        }
    }

    /**
     * The inner effect is built as soon as this method is called, not when the returned lambda
     * runs, so every run of that lambda reuses the same inner effect.
     */
    fun refreshEventTickets(
        eventId: EventId
    ): suspend CoroutineScope.((Message.OnEventTicketsRefreshFailed) -> Unit) -> Any? {
        val effect = refreshEventTicketsEffect.refreshEventTicketsEffect(eventId)
        // Only failures are forwarded; a successful refresh dispatches nothing
        return { dispatch ->
            effect(this) { msg ->
                val failure: GalroTroRestrictedApiFailureDomain? = when (msg) {
                    is RefreshEventTicketsMessage.OnFailed -> msg
                    RefreshEventTicketsMessage.OnSucceeded -> null
                }
                // failed is null exactly when msg is OnSucceeded. The when must stay exhaustive,
                // so a new RefreshEventTicketsMessage subtype will not compile until it is mapped
                // above.
                val failed = failure?.let { Message.OnEventTicketsRefreshFailed(it) }
                if (failed != null) {
                    dispatch(failed)
                }
            }
        }
    }

    /**
     * Dispatches one OnEventTicketsCacheUpdate for each OnCacheUpdated from the inner effect, and
     * keeps running for as long as that effect runs.
     */
    fun observeEventTicketsCache(
        eventId: EventId
    ): suspend CoroutineScope.((Message.OnEventTicketsCacheUpdate) -> Unit) -> Any? {
        // Built eagerly at call time, as in refreshEventTickets.
        val effect = observeEventTicketsCacheEffect.observeEventTicketsCacheEffect(eventId)
        return { dispatch ->
            effect(this) { msg ->
                val value = when (msg) {
                    is ObserveEventTicketsCacheMessage.OnCacheUpdated -> msg.value
                }
                dispatch(Message.OnEventTicketsCacheUpdate(value))
            }
        }
    }

    /**
     * Forwards each resolved purchase unchanged, one dispatch per OnResolved.
     */
    fun getLastPurchaseForEvent(
        eventId: EventId
    ): suspend CoroutineScope.((Message.OnLastPurchaseResolved) -> Unit) -> Any? {
        // The inner effect takes the raw eventId.value, not the EventId wrapper.
        val effect = getLastPurchaseForEventEffect.getLastPurchaseForEventEffect(eventId.value)
        return { dispatch ->
            effect(this) { msg ->
                val purchase = when (msg) {
                    is GetLastPurchaseForEventMessage.OnResolved -> msg.purchase
                }
                dispatch(Message.OnLastPurchaseResolved(purchase))
            }
        }
    }

    /**
     * Never dispatches. The cast throws ClassCastException if any
     * PostPurchaseAcknowledgementRepository other than the in-memory one is bound. getOrPut
     * creates the event's flow as false if it is missing and then sets it to true, so an observer
     * started earlier or later for the same event sees true.
     */
    fun setPartiesPostPurchaseCreationAcknowledged(
        eventId: EventId
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        val eventIdToAcknowledgementStateFlows =
            (postPurchaseAcknowledgementRepository as InMemoryPostPurchaseAcknowledgementRepository).eventIdToAcknowledgementStateFlows
        val flow = eventIdToAcknowledgementStateFlows.getOrPut(eventId) { MutableStateFlow(false) }
        flow.emit(true)
    }

    /**
     * Uses the same map and getOrPut as the setter, so whichever runs first creates the flow. The
     * first dispatch is the current value, false for a new event. A StateFlow skips values equal
     * to the current one, so calling the setter twice dispatches true only once. Collecting a
     * StateFlow never completes, so this lambda runs until its scope is cancelled.
     */
    fun observePartiesPostPurchasePriorAcknowledgement(
        eventId: EventId
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = { dispatch ->
        val eventIdToAcknowledgementStateFlows =
            (postPurchaseAcknowledgementRepository as InMemoryPostPurchaseAcknowledgementRepository).eventIdToAcknowledgementStateFlows
        val flow = eventIdToAcknowledgementStateFlows.getOrPut(eventId) { MutableStateFlow(false) }
        flow.collectLatest { acknowledged ->
            dispatch(PartiesPostPurchaseModalMessage.UpdatedAcknowledgementStatus(acknowledged))
        }
    }

    /**
     * Only tracks, and never dispatches. The ticket ids are joined with underscores, so tickets
     * with ids a and b are sent as a_b.
     */
    fun trackTicketGroupSelection(
        ticketGroup: EventTicketGroup,
        ticketActionType: TicketActionType,
        eventId: EventId,
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        val uiOriginEnumValue = when (ticketActionType) {
            // Each TicketActionType maps to one drawer origin. Because the when is exhaustive, a
            // new action type must be mapped here before the code compiles.
            TicketActionType.VIEW -> TsmEnumUserTicketsActionUiOrigin.EVENT_TICKET_DRAWER_VIEW
            TicketActionType.SELL -> TsmEnumUserTicketsActionUiOrigin.EVENT_TICKET_DRAWER_SELL
            TicketActionType.TRANSFER -> TsmEnumUserTicketsActionUiOrigin.EVENT_TICKET_DRAWER_TRANSFER
        }

        onUserTicketsActionClickAction.onUserTicketsActionClickAction(
            TsmEnumUserTicketsActionActivityType.TICKET_GROUP_SELECT,
            TsmEnumUserTicketsActionItemType.TICKET_GROUP,
            uiOriginEnumValue,
            null,
            null,
            eventId.toLegacyEventIdOrDefault(),
            null,
            ticketGroup.id,
            null,
            ticketGroup.tickets.joinToString(separator = "_") { it.id },
            null,
            null
        )
    }

    /**
     * Sends the error event for the given prompt type to analytics and dispatches nothing.
     */
    fun trackAccountLinkingError(
        promptType: TsmEnumUserAccountLinkingPromptType
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        analytics.track(TsmUserAccountLinkingError(promptType))
    }

    /**
     * The success counterpart of trackAccountLinkingError, which also dispatches nothing.
     */
    fun trackAccountLinkingSuccess(
        promptType: TsmEnumUserAccountLinkingPromptType
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        analytics.track(TsmUserAccountLinkingSuccess(promptType))
    }

    /**
     * Dispatches every status emitted for the PostPurchase surface, for as long as the
     * repository's flow keeps emitting.
     */
    fun observeIncentiveProgram(): suspend CoroutineScope.((Message) -> Unit) -> Unit = { dispatch ->
        incentiveProgramRepository.status(IncentiveProgramSurface.PostPurchase).collect { status ->
            dispatch(PostPurchaseConfirmationMessage.OnIncentiveProgramChanged(status))
        }
    }

    /**
     * Suspends until awaitCounted returns. A false result dispatches nothing, so the screen only
     * hears about success.
     */
    fun awaitIncentiveProgramCounted(
        purchase: IncentiveProgramPurchase
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = { dispatch ->
        if (incentiveProgramRepository.awaitCounted(purchase)) {
            dispatch(PostPurchaseConfirmationMessage.OnIncentiveProgramCounted)
        }
    }

    /**
     * Dispatches nothing. NonCancellable lets the dismissal finish even if the effect's scope is
     * cancelled while it runs, for example when the screen closes right after the user dismisses.
     */
    fun dismissIncentiveProgram(
        status: Actionable
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = {
        withContext(NonCancellable) {
            incentiveProgramRepository.dismiss(status)
        }
    }

    /**
     * Dispatches the enroll result whatever it holds, so the reducer has to handle both outcomes.
     */
    fun enrollInIncentiveProgram(): suspend CoroutineScope.((Message) -> Unit) -> Unit = { dispatch ->
        val result = incentiveProgramRepository.enroll()
        dispatch(PostPurchaseConfirmationMessage.OnIncentiveProgramEnrollFinished(result))
    }

    /**
     * A Provider that builds EventTicketsEffects by invoking each dependency provider, in the same
     * order as the constructor parameters.
     */
    class MetroFactory(
        @JvmField val analytics: Provider<ActionTracker>,
        @JvmField val onUserTicketsActionClickAction: Provider<OnUserTicketsActionClickAction>,
        @JvmField val postPurchaseAcknowledgementRepository: Provider<PostPurchaseAcknowledgementRepository>,
        @JvmField val observeEventTicketsCacheEffect: Provider<ObserveEventTicketsCacheEffect>,
        @JvmField val refreshEventTicketsEffect: Provider<RefreshEventTicketsEffect>,
        @JvmField val getLastPurchaseForEventEffect: Provider<GetLastPurchaseForEventEffect>,
        @JvmField val eventTicketsRepository: Provider<EventTicketsRepository>,
        @JvmField val incentiveProgramRepository: Provider<IncentiveProgramRepository>,
        @JvmField val providedEffectsHelper: Provider<ProvidedEffectsHelper<EventTicketsProvidedEffects>>,
    ) : Provider<EventTicketsEffects> {
        /**
         * Each call asks every provider again and returns a new instance, so the shared state
         * stays in the repositories, not in this object.
         */
        override fun invoke(): EventTicketsEffects = EventTicketsEffects(
            analytics(),
            onUserTicketsActionClickAction(),
            postPurchaseAcknowledgementRepository(),
            observeEventTicketsCacheEffect(),
            refreshEventTicketsEffect(),
            getLastPurchaseForEventEffect(),
            eventTicketsRepository(),
            incentiveProgramRepository(),
            providedEffectsHelper(),
        )
    }
}
