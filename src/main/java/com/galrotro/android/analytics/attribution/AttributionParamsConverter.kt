/*
 * Turns the next attribution callback from the mParticle deeplink registry into a single map. A
 * Flowable adds a listener that buffers each map it receives, and firstOrError keeps only the
 * first one.
 */
package com.galrotro.android.analytics.attribution

import com.galrotro.android.analytics.MParticleDeeplinkRegistry
import com.galrotro.android.analytics.MParticleDeeplinkRegistryImpl
import io.reactivex.BackpressureStrategy
import io.reactivex.Flowable
import io.reactivex.Single

public class AttributionParamsConverter(private val mParticleDeeplinkRegistry: MParticleDeeplinkRegistry) {
    public fun attributionParamsQueryMap(): Single<Map<String, Any?>> {
        // Any registry other than MParticleDeeplinkRegistryImpl throws ClassCastException here.
        val registry = mParticleDeeplinkRegistry as MParticleDeeplinkRegistryImpl
        // The listener is added on each subscription, not when this method runs.
        return Flowable.create<Map<String, Any?>>(
            { emitter -> registry.addAttributionListener { emitter.onNext(it) } },
            BackpressureStrategy.BUFFER,
        )
            .firstOrError()
            .map { map ->
                map.mapValues { (_, value) -> value }
            }
    }
}
