package com.galrotro.android.auth.core.logic

import com.galrotro.android.auth.core.repository.AccountRepository
import com.galrotro.common.networking.UseCaseResult
import com.galrotro.domain.common.constraint.ProtectedString

/**
 * Use-case wrapper; operator invoke lets callers call an instance like a function.
 */
interface VerifyPhoneLogic {
    suspend operator fun invoke(phone: String, code: ProtectedString): UseCaseResult<Unit>

    class Impl(
        private val accountRepository: AccountRepository,
    ) : VerifyPhoneLogic {
        // Delegates directly. Phone and code reach the repository unchanged, with no local
        // validation, so an empty phone is passed through.
        override suspend fun invoke(phone: String, code: ProtectedString): UseCaseResult<Unit> {
            return accountRepository.verifyPhone(phone, code)
        }
    }
}
