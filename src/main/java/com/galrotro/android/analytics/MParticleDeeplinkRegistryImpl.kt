package com.galrotro.android.analytics

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.deeplink.data.DeeplinkUri

import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Scheduler
import io.reactivex.disposables.Disposable

public class MParticleDeeplinkRegistryImpl(
    private val scheduler: Scheduler
) : MParticleDeeplinkRegistry {

    /**
     * Both relays start in a Waiting state, so subscribers can tell "no result yet" apart from
     * NoLink or NoAttribution. New subscribers get the latest value.
     */
    internal val deeplink = BehaviorRelay.createDefault<DeeplinkUri>(DeeplinkUri.WaitingForLink)

    internal val attributionParams = BehaviorRelay.createDefault<Attribution>(Attribution.WaitingForAttribution)

    /**
     * Holds each handler's subscription so cancelling can dispose it.
     */
    internal val attributionHandlers = mutableMapOf<MParticleDeeplinkRegistry.AttributionHandler, Disposable>()

    /**
     * Each subscriber gets its own handler; cancelling the subscription disposes and removes it.
     */
    override fun attributionParams(): Flowable<Attribution> =
        Flowable.create({ emitter ->
            val handler = AttributionParamsHandler(emitter)
            attributionHandlers[handler] = attributionParams.observeOn(scheduler).subscribe(AttributionSubscription(handler))
            emitter.setCancellable(AttributionHandlerCancellable(this, handler))
        }, BackpressureStrategy.LATEST)

    /**
     * Calls listener once attribution has settled, with the query keys the deeplink parser reads:
     * aid, rid and pid. Absent values are left out, and NoAttribution gives an empty map.
     */
    fun addAttributionListener(listener: (Map<String, Any?>) -> Unit) {
        attributionParams
            .filter { it !is Attribution.WaitingForAttribution }
            .take(1)
            .subscribe { attribution ->
                val params = (attribution as? Attribution.AvailableAttribution)?.attributionParams
                listener(
                    listOfNotNull(
                        params?.affiliateId?.let { "aid" to it },
                        params?.productId?.let { "rid" to it },
                        params?.placementId?.let { "pid" to it },
                    ).toMap()
                )
            }
    }
}
