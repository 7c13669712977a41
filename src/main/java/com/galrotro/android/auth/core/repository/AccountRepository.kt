/*
 * Declares the account changes a signed-in user can make. Updates to email, name, password and
 * phone each carry a verification code, while the two resend calls take only the address or
 * number. Results differ by call: email, name, phone and phone verification give back an AuthUser,
 * the password change a UserAuthResponse, and username, photo and the resends only Unit.
 */
package com.galrotro.android.auth.core.repository

import arrow.core.Either
import com.galrotro.android.auth.core.entity.UpdateNameData
import com.galrotro.api.model.response.UserAuthResponse
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.model.user.AuthUser
import java.io.File

/**
 * Account changes of the signed-in user; every failure comes back as a left, never thrown.
 */
public interface AccountRepository {
    public suspend fun updateEmailAddress(
        emailAddress: String,
        verificationCode: ProtectedString,
    ): Either<GalroTroRestrictedApiFailureDomain.Impl, AuthUser>

    /**
     * First and last name travel together in UpdateNameData rather than as separate arguments.
     */
    public suspend fun updateName(
        updateNameData: UpdateNameData,
        verificationCode: ProtectedString,
    ): Either<GalroTroRestrictedApiFailureDomain.Impl, AuthUser>

    public suspend fun resendVerifyEmail(email: String): Either<GalroTroRestrictedApiFailureDomain.Impl, Unit>

    /**
     * Needs the old password as well as the new one, plus the code and the account email.
     */
    public suspend fun updatePassword(
        oldPassword: ProtectedString,
        newPassword: ProtectedString,
        verificationCode: ProtectedString,
        email: String,
    ): Either<GalroTroRestrictedApiFailureDomain.Impl, UserAuthResponse>

    public suspend fun updatePhoneNumber(
        phoneNumber: String,
        verificationCode: ProtectedString,
    ): Either<GalroTroRestrictedApiFailureDomain.Impl, AuthUser>

    public suspend fun updateUsername(username: String): Either<GalroTroRestrictedApiFailureDomain.Impl, Unit>

    public suspend fun uploadProfileImage(imageFile: File): Either<GalroTroRestrictedApiFailureDomain.Impl, Unit>

    public suspend fun resendVerifyPhone(phoneNumber: String): Either<GalroTroRestrictedApiFailureDomain.Impl, Unit>

    public suspend fun verifyPhone(
        phoneNumber: String,
        verificationCode: ProtectedString,
    ): Either<GalroTroRestrictedApiFailureDomain.Impl, AuthUser>
}
