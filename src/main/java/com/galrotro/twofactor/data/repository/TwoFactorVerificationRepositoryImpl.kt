/*
 * Wraps the two-factor verification API so that exchanging a code and sending a code return an
 * Either instead of throwing. Any Throwable from the API goes through the error mapper and comes
 * back as a restricted-API failure on the Left. The class also holds a public nullable
 * verification-code state flow that starts at null and that callers can read or set. The methods
 * shown here never write to it. A nested factory builds the repository from providers and resolves
 * each dependency only when invoke is called.
 */
package com.galrotro.twofactor.data.repository

import arrow.core.Either
import com.galrotro.data.mapper.error.GalroTroRestrictedApiFailureMapper
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.twofactor.verification.VerificationCodeResponse
import com.galrotro.domain.common.model.twofactor.verification.VerificationMethod
import com.galrotro.twofactor.core.repository.TwoFactorVerificationRepository
import com.galrotro.twofactor.data.api.TwoFactorVerificationApi
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import kotlinx.coroutines.flow.MutableStateFlow

@Inject
class TwoFactorVerificationRepositoryImpl(
  private val twoFactorVerificationApi: TwoFactorVerificationApi,
  private val errorMapper: GalroTroRestrictedApiFailureMapper,
) : TwoFactorVerificationRepository {
  override val currentUsableVerificationCode = MutableStateFlow<ProtectedString?>(null)

  override suspend fun exchangeTwoFactorVerificationCode(
    verificationCode: ProtectedString,
  ): Either<GalroTroRestrictedApiFailureDomain, VerificationCodeResponse> {
    return try {
      val response = twoFactorVerificationApi.exchangeTwoFactorVerificationCode(verificationCode = verificationCode)
      Either.Right(response)
    } catch (exception: Throwable) {
      val errorDomain = errorMapper.mapFromThrowable(exception)
      Either.Left(GalroTroRestrictedApiFailureDomain.Impl(errorDomain))
    }
  }

  override suspend fun sendTwoFactorVerificationCode(
    verificationMethod: VerificationMethod,
  ): Either<GalroTroRestrictedApiFailureDomain, Unit> {
    return try {
      twoFactorVerificationApi.sendTwoFactorVerificationCode(verificationMethod = verificationMethod)
      // The API result is discarded, so success carries only Unit.
      Either.Right(Unit)
    } catch (exception: Throwable) {
      val errorDomain = errorMapper.mapFromThrowable(exception)
      Either.Left(GalroTroRestrictedApiFailureDomain.Impl(errorDomain))
    }
  }

  class MetroFactory(
    @JvmField val twoFactorVerificationApi: Provider<TwoFactorVerificationApi>,
    @JvmField val errorMapper: Provider<GalroTroRestrictedApiFailureMapper>,
  ) : Provider<TwoFactorVerificationRepositoryImpl> {
    /**
     * Each invoke builds a new repository, so instances made this way do not share their
     * verification-code state flow.
     */
    override fun invoke(): TwoFactorVerificationRepositoryImpl =
      TwoFactorVerificationRepositoryImpl(twoFactorVerificationApi(), errorMapper())
  }
}
