/*
 * Requests a new verification email for the given address by passing it straight to
 * AccountRepository. The caller gets Unit on success, or a GalroTroRestrictedApiFailureDomain on
 * the Either's left side.
 */
package com.galrotro.android.auth.core.logic

import arrow.core.Either
import com.galrotro.android.auth.core.repository.AccountRepository
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import dev.zacsweers.metro.Inject

public interface ResendVerifyEmailLogic {
    public suspend operator fun invoke(email: String): Either<GalroTroRestrictedApiFailureDomain, Unit>

    @Inject
    public class Impl(
        private val accountRepository: AccountRepository,
    ) : ResendVerifyEmailLogic {
        override suspend fun invoke(email: String): Either<GalroTroRestrictedApiFailureDomain, Unit> =
            accountRepository.resendVerifyEmail(email)
    }
}
