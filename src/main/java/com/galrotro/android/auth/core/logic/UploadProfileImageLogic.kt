package com.galrotro.android.auth.core.logic

import arrow.core.Either
import com.galrotro.android.auth.core.repository.AccountRepository
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import dev.zacsweers.metro.Inject
import java.io.File

/**
 * Metro builds Impl from the injected account repository; invoking it uploads the image file as the user's
 * profile photo.
 */
interface UploadProfileImageLogic {
    suspend operator fun invoke(imageFile: File): Either<GalroTroRestrictedApiFailureDomain.Impl, Unit>

    @Inject
    public class Impl(
        val accountRepository: AccountRepository,
    ): UploadProfileImageLogic {
        override suspend fun invoke(imageFile: File): Either<GalroTroRestrictedApiFailureDomain.Impl, Unit> =
            accountRepository.uploadProfileImage(imageFile)
    }
}
