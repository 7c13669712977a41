/*
 * Changes the signed-in user's password. It waits for the first non-null authenticated user and
 * fails with Unauthorized if none arrives. It then sends the old password, new password,
 * verification code and raw email to the account repository. On success, the returned access token
 * is stored with that user in the auth controller, and the auth user is refreshed afterwards.
 * Repository failures are returned unchanged.
 */
package com.galrotro.android.auth.core.logic

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.galrotro.android.auth.core.repository.AccountRepository
import com.galrotro.android.auth.core.repository.AuthRepository
import com.galrotro.android.contract.AuthController
import com.galrotro.api.model.response.UserAuthResponse
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.firstOrNull

public interface UpdatePasswordLogic {

  public suspend operator fun invoke(
    oldPassword: ProtectedString,
    newPassword: ProtectedString,
    verificationCode: ProtectedString,
    email: EmailAddress
  ): Either<GalroTroRestrictedApiFailureDomain, UserAuthResponse>

  @Inject
  public class Impl(
    private val accountRepository: AccountRepository,
    private val observeAuthUserLogic: ObserveAuthUserLogic,
    private val authRepository: AuthRepository,
    private val authController: AuthController,
  ) : UpdatePasswordLogic {

    override suspend operator fun invoke(
      oldPassword: ProtectedString,
      newPassword: ProtectedString,
      verificationCode: ProtectedString,
      email: EmailAddress
    ): Either<GalroTroRestrictedApiFailureDomain, UserAuthResponse> {

      // filterNotNull skips null emissions, so this suspends until a user appears. firstOrNull
      // gives null only if the flow completes without one.
      val user = observeAuthUserLogic()
        .filterNotNull()
        .firstOrNull()
      // Without a signed-in user the new credentials cannot be stored
      if (user == null) {
        return GalroTroRestrictedApiFailureDomain.Impl(GalroTroRestrictedApiFailureDomain.Failure.Unauthorized)
          .left()
      }

      return when (
        val result = accountRepository.updatePassword(
          oldPassword,
          newPassword,
          verificationCode,
          email.rawValue
        )
      ) {
        is Either.Left -> result.a.left()
        is Either.Right -> {
          // Credentials are saved before refreshAuthUser, so the refresh happens after the new
          // access token is already in the controller. The user read at the start is paired with
          // the token rather than reloaded.
          authController.setAuthCredentials(
            result.b.accessToken,
            user
          )
          authRepository.refreshAuthUser()
          result.b.right()
        }
      }
    }
  }
}
