/*
 * Maps general and auth API failures to a pair of an optional message and an optional numeric code
 * for the UI. ApiDrivenErrorMessage takes both from its nested error, and either may be null.
 * HttpErrorCode gives its message and its code widened to Long.
 */
package com.galrotro.android.auth.presentation.failure

import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroAuthApiFailureDomain

internal fun GalroTroApiFailureDomain.Failure.toUiErrorPair() = when (this) {
    is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> error?.message to error?.code?.toLong()
    is GalroTroApiFailureDomain.Failure.HttpErrorCode -> message to code.toLong()
    is GalroTroApiFailureDomain.Failure.NetworkTimeout,
    is GalroTroApiFailureDomain.Failure.Unknown,
    -> message to null
}

internal fun GalroTroAuthApiFailureDomain.Failure.toUiErrorPair() = when (this) {
    is GalroTroAuthApiFailureDomain.Failure.ApiDrivenErrorMessage -> error?.message to error?.code?.toLong()
    is GalroTroAuthApiFailureDomain.Failure.HttpErrorCode -> message to code.toLong()
    is GalroTroAuthApiFailureDomain.Failure.TwoFactorAuthRequired,
    is GalroTroAuthApiFailureDomain.Failure.UserLoginRequiresVerification,
    is GalroTroAuthApiFailureDomain.Failure.NetworkTimeout,
    is GalroTroAuthApiFailureDomain.Failure.Unknown,
    -> message to null
}
