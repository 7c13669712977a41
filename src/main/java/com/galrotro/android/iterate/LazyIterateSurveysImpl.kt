/*
 * Starts the Iterate SDK only when the first survey event arrives and holds back events until the
 * SDK is ready and a user identity is known. sendEvent makes its ready-or-queue decision under the
 * object's lock. The first queued event moves state out of Uninitialized and calls Iterate.init
 * with a ready action that chains into identification. deliverEvent puts per-event traits into the
 * SDK's in-memory store and then sends the event by its key.
 */
package com.galrotro.android.iterate

import android.app.Application
import androidx.fragment.app.FragmentManager
import com.galrotro.android.auth.core.logic.ObserveAuthUserLogic
import com.galrotro.android.contract.Logger
import com.iteratehq.iterate.Iterate
import com.iteratehq.iterate.model.StringToAnyMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

/**
 * Starts the Iterate SDK only when the first survey event is sent. Events sent before the SDK is
 * ready and the user is identified wait in [pendingQueue] and are delivered in order once the
 * first identity is known (see [LazyIterateSurveysAction] and [LazyIterateSurveysReadyAction]).
 */
internal class LazyIterateSurveysImpl(
    private val application: Application,
    private val sdkKey: IterateSdkKey,
    private val observeAuthUserLogic: ObserveAuthUserLogic,
    internal val logger: Logger,
    internal val scope: CoroutineScope = CoroutineScope(SupervisorJob() + Dispatchers.IO),
) : IterateSurveys {

    /**
     * sendEvent only ever moves Uninitialized to Initializing, and it does so once, because the
     * check and the set happen under the same lock.
     */
    internal enum class State { Uninitialized, Initializing, Ready }

    internal enum class Identity { Unknown, Known }

    /** Guarded by this. */
    internal var state: State = State.Uninitialized

    /**
     * Volatile so that a write from any thread is seen by later reads on other threads without
     * taking the lock.
     */
    @Volatile
    internal var identity: Identity = Identity.Unknown

    /** Guarded by this. */
    internal val pendingQueue: MutableList<Pair<FragmentManager, SurveyEvent>> = mutableListOf()

    override fun sendEvent(fragmentManager: FragmentManager, event: SurveyEvent) {
        var deliverNow = false
        var startInit = false
        // Checking readiness and appending to the queue happen as one step under the lock, so two
        // callers can't both see Uninitialized and start init twice.
        synchronized(this) {
            // Both conditions are required: Ready with an Unknown identity still queues. For
            // example, the first event is queued and sets startInit; a second event sent during
            // Initializing is only queued.
            if (state == State.Ready && identity == Identity.Known) {
                deliverNow = true
            } else {
                pendingQueue.add(fragmentManager to event)
                if (state == State.Uninitialized) {
                    state = State.Initializing
                    startInit = true
                }
            }
        }
        // Calls into Iterate happen after the lock is released, so SDK work never runs while other
        // senders are blocked.
        if (deliverNow) {
            deliverEvent(fragmentManager, event)
        } else if (startInit) {
            logger.d(TAG, "Initializing Iterate for event ${event.key}")
            // Once ready, identification starts; the queue drains after the first identity.
            Iterate.init(
                application,
                sdkKey.value,
                LazyIterateSurveysReadyAction(this, LazyIterateSurveysAction(this, 0)),
            )
        }
    }

    /** Identifies the user on every auth change; the first emission runs [onFirstIdentify]. */
    internal suspend fun observeAndIdentify(onFirstIdentify: LazyIterateSurveysAction) {
        observeAuthUserLogic().collect(ObserveAndIdentifyCollector(this, onFirstIdentify))
    }

    internal fun deliverEvent(manager: FragmentManager, event: SurveyEvent) {
        // The when is used as an expression with no else branch, so it must cover every
        // SurveyEvent; DebugMenu gets no traits.
        val traits = when (event) {
            is SurveyEvent.PostPurchase -> traitsOf(
                event.traits.eventId,
                event.traits.orderId,
                event.traits.marketplace,
                event.traits.inventoryType,
            )
            is SurveyEvent.MarketingAttribution -> traitsOf(
                event.traits.eventId,
                event.traits.orderId,
                event.traits.marketplace,
                event.traits.inventoryType,
            )
            is SurveyEvent.EventDay -> StringToAnyMap("event_id" to event.eventId)
            SurveyEvent.DebugMenu -> null
        }
        // If the SDK repository or its store is missing, the traits are dropped but the event is
        // still sent.
        val store = Iterate.iterateRepository?.iterateInMemoryStore
        if (traits != null && store != null) {
            // Reuses the existing map so that traits stored under other event keys are kept; a new
            // map is created only when none exists, and it is then written back.
            val traitsMap = store.eventTraitsMap ?: mutableMapOf()
            traitsMap[event.key] = traits
            store.eventTraitsMap = traitsMap
        }
        Iterate.sendEvent(event.key, manager)
        logger.d(TAG, "Sent event ${event.key}")
    }

    /**
     * event_id and order_id are always present; marketplace and inventory_type are added only when
     * non-null. For example, with marketplace null the map holds event_id, order_id and
     * inventory_type.
     */
    private fun traitsOf(
        eventId: String,
        orderId: String,
        marketplace: String?,
        inventoryType: String?,
    ): StringToAnyMap {
        val traits = StringToAnyMap("event_id" to eventId, "order_id" to orderId)
        marketplace?.let { traits["marketplace"] = it }
        inventoryType?.let { traits["inventory_type"] = it }
        return traits
    }

    private companion object {
        private const val TAG = "LazyIterateSurveysImpl"
    }
}
