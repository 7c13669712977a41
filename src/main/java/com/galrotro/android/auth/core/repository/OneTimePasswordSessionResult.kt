/*
 * Models the result of a one-time-password session, which is a signed-in user, a two-factor
 * requirement carrying error data, or a failure with an optional message.
 */
package com.galrotro.android.auth.core.repository

import com.galrotro.domain.common.model.error.auth.AuthApiErrorData
import com.galrotro.domain.common.model.user.AuthUser

sealed class OneTimePasswordSessionResult {
    data class Success(val authUser: AuthUser): OneTimePasswordSessionResult()
    data class TwoFactorAuthRequired(val authApiErrorData: AuthApiErrorData): OneTimePasswordSessionResult()
    data class Failure(val message: String?): OneTimePasswordSessionResult()
}
