package com.galrotro.checkout.core.logic

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain

/**
 * Loads whether checkout is available; IsCheckoutAvailableLogic reads any Right as available and
 * ignores its value.
 */
public interface LoadCheckoutAvailabilityRepository {
    public suspend fun loadCheckoutAvailability(): Either<GalroTroApiFailureDomain.Failure, Unit>
}
