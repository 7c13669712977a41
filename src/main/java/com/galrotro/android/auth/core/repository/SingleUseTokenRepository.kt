package com.galrotro.android.auth.core.repository

import arrow.core.Either
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain

/**
 * Hands out a single-use token of the signed-in user.
 */
public interface SingleUseTokenRepository {
    public suspend fun singleUseToken(): Either<GalroTroRestrictedApiFailureDomain.Failure, String>
}
