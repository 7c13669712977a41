/*
 * Ends one subscriber's attribution stream by disposing its relay subscription in the registry and
 * dropping that handler's map entry.
 */
package com.galrotro.android.analytics

import io.reactivex.functions.Cancellable

internal class AttributionHandlerCancellable(
    private val impl: MParticleDeeplinkRegistryImpl,
    private val handler: AttributionParamsHandler,
) : Cancellable{
    override fun cancel() {
        val attributionHandlers = impl.attributionHandlers
        attributionHandlers[handler]?.dispose()
        attributionHandlers.remove(handler)
    }
}
