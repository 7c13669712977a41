/*
 * Updates the account's name from an UpdateNameData, guarded by the user's password. The
 * repository result is matched. A Left failure is returned as is. A Right user is first stored
 * through the auth controller, reached via the auth repository, and only then returned.
 */
package com.galrotro.android.auth.core.logic

import arrow.core.Either
import arrow.core.left
import arrow.core.right
import com.galrotro.android.auth.core.entity.UpdateNameData
import com.galrotro.android.auth.core.repository.AccountRepository
import com.galrotro.android.auth.core.repository.AuthRepository
import com.galrotro.android.auth.data.repository.AuthRepositoryImpl
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.user.AuthUser
import dev.zacsweers.metro.Inject

public interface UpdateNameLogic {

  public suspend operator fun invoke(
    data: UpdateNameData,
    password: ProtectedString
  ): Either<GalroTroRestrictedApiFailureDomain.Impl, AuthUser>

  @Inject
  public class Impl(
    private val accountRepository: AccountRepository,
    private val authRepository: AuthRepository
  ) : UpdateNameLogic {

    // The failure side is the narrower GalroTroRestrictedApiFailureDomain.Impl, so the
    // repository's Left has to be of that type for result.a.left() to compile.
    override suspend fun invoke(
      data: UpdateNameData,
      password: ProtectedString
    ): Either<GalroTroRestrictedApiFailureDomain.Impl, AuthUser> {
      return when (val result = accountRepository.updateName(data, password)) {
        is Either.Left -> result.a.left()
        is Either.Right -> {
          (authRepository as AuthRepositoryImpl).authController.setUpdatedUser(result.b)
          // The user is returned only after setUpdatedUser, so the stored user already has the new
          // name when the caller receives it.
          result.b.right()
        }
      }
    }
  }
}
