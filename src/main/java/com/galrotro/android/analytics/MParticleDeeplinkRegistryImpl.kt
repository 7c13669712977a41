package com.galrotro.android.analytics

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.deeplink.data.DeeplinkUri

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
}
