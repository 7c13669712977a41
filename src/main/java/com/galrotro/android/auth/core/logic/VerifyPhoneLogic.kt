/*
 * Defines phone verification as a suspend use case that can be called like a function. Impl passes
 * the phone number and protected code to AccountRepository.verifyPhone and returns its Either
 * unchanged.
 */
package com.galrotro.android.auth.core.logic

import com.galrotro.android.auth.core.repository.AccountRepository
import arrow.core.Either
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.user.AuthUser

interface VerifyPhoneLogic {
    /**
     * Left carries the restricted-API failure and Right the verified AuthUser; through the
     * operator, callers write verifyPhone(phone, code).
     */
    suspend operator fun invoke(phone: String, code: ProtectedString): Either<GalroTroRestrictedApiFailureDomain.Impl, AuthUser>

    class Impl(
        val accountRepository: AccountRepository,
    ) : VerifyPhoneLogic {
        override suspend fun invoke(phone: String, code: ProtectedString): Either<GalroTroRestrictedApiFailureDomain.Impl, AuthUser> {
            return accountRepository.verifyPhone(phone, code)
        }
    }
}
