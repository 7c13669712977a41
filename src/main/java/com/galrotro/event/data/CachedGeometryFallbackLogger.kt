/*
 * Logs a failed geometry refresh as a warning and changes no controller state, so any geometry the
 * controller already holds stays as it is.
 */
package com.galrotro.event.data

import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain

internal class CachedGeometryFallbackLogger(
    private val impl: MapDataControllerImpl,
) : (GalroTroApiFailureDomain.Failure) -> Unit {
    override fun invoke(failure: GalroTroApiFailureDomain.Failure) {
        impl.logger.w("MapboxMapDataController", "Keeping cached map geometry, refresh failed: $failure")
    }
}
