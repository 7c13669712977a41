/*
 * Holds one subscriber's emitter, which the registry uses as the key for that subscriber's relay
 * subscription.
 */
package com.galrotro.android.analytics

import io.reactivex.FlowableEmitter

public class AttributionParamsHandler(
    val emitter: FlowableEmitter<Attribution>
) : MParticleDeeplinkRegistry.AttributionHandler
