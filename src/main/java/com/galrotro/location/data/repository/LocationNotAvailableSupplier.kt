/*
 * Supplies the LocationNotAvailable failure as a no-argument function that returns the same value
 * on every call.
 */
package com.galrotro.location.data.repository

import com.galrotro.domain.common.failure.domain.LocationFailureDomain

internal class LocationNotAvailableSupplier : () -> LocationFailureDomain.Failure.LocationNotAvailable {
    override fun invoke(): LocationFailureDomain.Failure.LocationNotAvailable =
        LocationFailureDomain.Failure.LocationNotAvailable
}
