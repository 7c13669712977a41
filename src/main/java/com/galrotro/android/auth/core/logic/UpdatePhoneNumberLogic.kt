/*
 * Impl sends the phone number and code through the account repository and, only when a user comes
 * back, passes that user to the auth controller's setUpdatedUser before returning the same result.
 * It reaches both calls by casting the injected interfaces to AccountRepositoryImpl,
 * AuthRepositoryImpl and AuthControllerImpl, so any other implementation makes invoke throw
 * ClassCastException.
 */
package com.galrotro.android.auth.core.logic

import arrow.core.Either
import com.galrotro.android.auth.AuthControllerImpl
import com.galrotro.android.auth.core.repository.AccountRepository
import com.galrotro.android.auth.core.repository.AuthRepository
import com.galrotro.android.auth.data.repository.AccountRepositoryImpl
import com.galrotro.android.auth.data.repository.AuthRepositoryImpl
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.user.AuthUser
import dev.zacsweers.metro.Inject

/**
 * Changes the signed-in user's phone number, given a usable two-factor verification code.
 */
interface UpdatePhoneNumberLogic {
    suspend operator fun invoke(
        phoneNumber: String,
        verificationCode: ProtectedString,
    ): Either<GalroTroRestrictedApiFailureDomain, AuthUser>

    @Inject
    public class Impl(
        val accountRepository: AccountRepository,
        val authRepository: AuthRepository,
    ) : UpdatePhoneNumberLogic {
        override suspend operator fun invoke(
            phoneNumber: String,
            verificationCode: ProtectedString,
        ): Either<GalroTroRestrictedApiFailureDomain, AuthUser> {
            // On success, the updated user is pushed to the auth controller
            val result = (accountRepository as AccountRepositoryImpl).updatePhoneNumber(phoneNumber, verificationCode)
            // A left skips the controller, so the controller's user stays as it was.
            if (result is Either.Right) {
                ((authRepository as AuthRepositoryImpl).authController as AuthControllerImpl).setUpdatedUser(result.b)
            }
            // The repository's Either is returned unchanged; its left widens to the base failure
            // type.
            return result
        }
    }
}
