/*
 * Requests a new phone verification for the given number by delegating to AccountRepository, with
 * no checking of the number here. The caller gets Unit on success, or a
 * GalroTroRestrictedApiFailureDomain on the Either's left.
 */
package com.galrotro.android.auth.core.logic

import arrow.core.Either
import com.galrotro.android.auth.core.repository.AccountRepository
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import dev.zacsweers.metro.Inject

public interface ResendVerifyPhoneLogic {
    public suspend operator fun invoke(phoneNumber: String): Either<GalroTroRestrictedApiFailureDomain, Unit>

    @Inject
    public class Impl(
        val accountRepository: AccountRepository,
    ) : ResendVerifyPhoneLogic {
        override suspend fun invoke(phoneNumber: String): Either<GalroTroRestrictedApiFailureDomain, Unit> =
            accountRepository.resendVerifyPhone(phoneNumber)
    }
}
