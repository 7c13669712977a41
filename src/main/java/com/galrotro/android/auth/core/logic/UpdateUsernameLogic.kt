package com.galrotro.android.auth.core.logic

import arrow.core.Either
import com.galrotro.android.auth.core.repository.AccountRepository
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import dev.zacsweers.metro.Inject

/**
 * Metro builds Impl from the injected account repository; invoking it changes the signed-in user's username.
 */
interface UpdateUsernameLogic {
    suspend operator fun invoke(newUsername: String): Either<GalroTroRestrictedApiFailureDomain.Impl, Unit>

    @Inject
    public class Impl(
        val accountRepository: AccountRepository,
    ): UpdateUsernameLogic {
        override suspend fun invoke(newUsername: String): Either<GalroTroRestrictedApiFailureDomain.Impl, Unit> =
            accountRepository.updateUsername(newUsername)
    }
}
