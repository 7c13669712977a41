/*
 * Declares the account operations: password change and reset, email and phone update and
 * verification, resends, account update and profile-image upload. Every operation except
 * verifyEmail returns a RequestImpl.
 */
package com.galrotro.android.users

import com.galrotro.android.data.account.UpdateAccountParams
import com.galrotro.android.rx.RequestImpl
import com.galrotro.domain.common.constraint.ProtectedString
import io.reactivex.Single
import java.io.File

interface AccountRepository {
    fun changePassword(currentPassword: ProtectedString?, password: ProtectedString?, passwordConfirmation: String?): RequestImpl<*>

    fun changePasswordReset(password: ProtectedString?, passwordConfirmation: ProtectedString?): RequestImpl<*>

    fun resendVerifyEmail(email: String?): RequestImpl<*>

    fun resendVerifyPhone(phoneNumber: String): RequestImpl<*>

    fun updateAccount(updateAccountParams: UpdateAccountParams): RequestImpl<*>

    fun updateEmail(password: ProtectedString?, email: String?): RequestImpl<*>

    fun updatePhone(phone: String?): RequestImpl<*>

    fun uploadProfileImage(file: File?): RequestImpl<*>

    /**
     * Returns a plain Single rather than a RequestImpl, so callers see no RequestImpl wrapper for
     * this call.
     */
    fun verifyEmail(email: String, timestamp: String, signature: ProtectedString): Single<*>

    fun verifyPhone(code: ProtectedString, phoneNumber: String): RequestImpl<*>
}
