package com.galrotro.android.auth.core.logic

import arrow.core.Either
import com.galrotro.android.auth.AuthControllerImpl
import com.galrotro.android.auth.core.repository.AccountRepository
import com.galrotro.android.auth.core.repository.AuthRepository
import com.galrotro.android.auth.data.repository.AccountRepositoryImpl
import com.galrotro.android.auth.data.repository.AuthRepositoryImpl
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.model.user.AuthUser
import dev.zacsweers.metro.Inject

/**
 * Impl declares invoke as its own member; the interface declares none, so callers must hold the
 * Impl type to call it.
 */
interface UpdatePhoneNumberLogic {
    @Inject
    public class Impl(
        val accountRepository: AccountRepository,
        val authRepository: AuthRepository,
    ) : UpdatePhoneNumberLogic {
        /**
         * Both repositories must be the Impl classes at runtime or the casts throw. onRight runs
         * only on Right, so a Left is returned unchanged and the auth controller is left
         * untouched.
         */
        suspend operator fun invoke(
            phoneNumber: String,
            verificationCode: ProtectedString,
        ): Either<FailureDomain<*>, AuthUser> {
            // On success, the updated user is pushed to the auth controller
            val result = (accountRepository as AccountRepositoryImpl).updatePhoneNumber(phoneNumber, verificationCode)
            if (result is Either.Right) {
                ((authRepository as AuthRepositoryImpl).authController as AuthControllerImpl).setUpdatedUser(result.b)
            }
            return result
        }
    }
}
