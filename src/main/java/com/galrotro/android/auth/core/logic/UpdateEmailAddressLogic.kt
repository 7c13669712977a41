/*
 * Changes the signed-in account's email address through the account repository. On success, the
 * returned user is pushed into the auth controller held by the auth repository, so later readers
 * see the new address. A failure is passed back unchanged and leaves the controller untouched.
 */
package com.galrotro.android.auth.core.logic

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.galrotro.android.auth.core.repository.AccountRepository
import com.galrotro.android.auth.core.repository.AuthRepository
import com.galrotro.android.auth.data.repository.AuthRepositoryImpl
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.user.AuthUser
import dev.zacsweers.metro.Inject

interface UpdateEmailAddressLogic {
  suspend operator fun invoke(emailAddress: String, password: ProtectedString): Either<GalroTroRestrictedApiFailureDomain, AuthUser>

  @Inject
  class Impl(
    private val accountRepository: AccountRepository,
    private val authRepository: AuthRepository
  ) : UpdateEmailAddressLogic {

    override suspend fun invoke(emailAddress: String, password: ProtectedString): Either<GalroTroRestrictedApiFailureDomain, AuthUser> {
      // The cast below needs the injected AuthRepository to be an AuthRepositoryImpl. Any other
      // implementation throws ClassCastException at that point, after the server-side change has
      // already succeeded.
      return when (val result = accountRepository.updateEmailAddress(emailAddress, password)) {
        is Either.Left -> result.a.left()
        is Either.Right -> {
          (authRepository as AuthRepositoryImpl).authController.setUpdatedUser(result.b)
          result.b.right()
        }
      }
    }
  }
}
