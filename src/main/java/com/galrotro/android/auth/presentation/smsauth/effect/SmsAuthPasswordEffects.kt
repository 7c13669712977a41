/*
 * Builds password-step effects for the SMS auth flow; each method returns a suspend lambda that
 * does nothing until run in a CoroutineScope with a dispatch callback. When run, it calls
 * AuthLoginRepository and turns the Either-style result into SmsAuthMessage values. Both login
 * calls go through executeWithMinimumDelay(600L). Success always dispatches LoginAuthenticated
 * with the returned email and MANUAL_INPUT as source. Failures become PasswordLoginFailed, except
 * a two-factor demand in the first-step login.
 */
package com.galrotro.android.auth.presentation.smsauth.effect

import com.galrotro.android.auth.core.repository.AuthLoginRepository
import com.galrotro.android.auth.presentation.effect.executeWithMinimumDelay
import com.galrotro.android.auth.presentation.failure.toUiErrorPair
import com.galrotro.android.auth.presentation.smsauth.SmsAuthMessage
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroAuthApiFailureDomain
import com.galrotro.java.tracker.TsmEnumUserLoginCredentialSource
import kotlinx.coroutines.CoroutineScope

class SmsAuthPasswordEffects(
    private val authLoginRepository: AuthLoginRepository,
) {

    /**
     * The when on failure names all four other subtypes explicitly, so a new failure subtype
     * forces a decision here if the hierarchy is sealed.
     */
    fun authenticatePassword(
        password: ProtectedString,
        email: String,
    ): suspend CoroutineScope.((SmsAuthMessage) -> Unit) -> Unit = { dispatch ->
        val result = executeWithMinimumDelay(600L) {
            authLoginRepository.authenticatePassword(
                email,
                password,
            )
        }

        val loginCredentialSource = TsmEnumUserLoginCredentialSource.MANUAL_INPUT

        result.fold(
            ifRight = { authDetails ->
                dispatch(
                    SmsAuthMessage.Completion.LoginAuthenticated(
                        authDetails.email,
                        loginCredentialSource,
                        null,
                    ),
                )
            },
            ifLeft = { failure ->
                when (failure) {
                    is GalroTroAuthApiFailureDomain.Failure.TwoFactorAuthRequired -> {
                        // A two-factor demand is routed as a next step, not an error: failure.data
                        // is passed unchanged in TwoFactorAuthRequired, together with the
                        // credential source.
                        dispatch(
                            SmsAuthMessage.TwoFactor.TwoFactorAuthRequired(
                                failure.data,
                                loginCredentialSource,
                            ),
                        )
                    }

                    is GalroTroAuthApiFailureDomain.Failure.UserLoginRequiresVerification -> {
                        // The first server error message becomes the title, with no description;
                        // if errors is empty, the title is null as well. This branch skips
                        // toUiErrorPair.
                        dispatch(
                            SmsAuthMessage.Password.PasswordLoginFailed(
                                failure.errors.firstOrNull()?.message,
                                null
                            )
                        )
                    }

                    is GalroTroAuthApiFailureDomain.Failure.Unknown,
                    is GalroTroAuthApiFailureDomain.Failure.ApiDrivenErrorMessage,
                    is GalroTroAuthApiFailureDomain.Failure.NetworkTimeout,
                    is GalroTroAuthApiFailureDomain.Failure.HttpErrorCode -> {
                        // toUiErrorPair yields a pair destructured into title and description,
                        // e.g. (title, description) goes straight into PasswordLoginFailed in that
                        // order.
                        failure.toUiErrorPair().let { (title, description) ->
                            dispatch(
                                SmsAuthMessage.Password.PasswordLoginFailed(
                                    title,
                                    description,
                                ),
                            )
                        }
                    }
                }
            },
        )
    }

    /**
     * Same shape as authenticatePassword, keyed by loginToken instead of email, but every failure
     * goes through toUiErrorPair. No TwoFactorAuthRequired is dispatched from here.
     */
    fun authenticateTwoFaPassword(
        loginToken: ProtectedString,
        password: ProtectedString,
    ): suspend CoroutineScope.((SmsAuthMessage) -> Unit) -> Unit =
        { dispatch ->
            val result = executeWithMinimumDelay(600L) {
                authLoginRepository.authenticateTwoFaPassword(
                    loginToken,
                    password,
                )
            }

            val loginCredentialSource = TsmEnumUserLoginCredentialSource.MANUAL_INPUT

            result.fold(
                ifRight = { authDetails ->
                    dispatch(
                        SmsAuthMessage.Completion.LoginAuthenticated(
                            authDetails.email,
                            loginCredentialSource,
                            null,
                        ),
                    )
                },
                ifLeft = { failure ->
                    failure.toUiErrorPair().let { (title, description) ->
                        dispatch(
                            SmsAuthMessage.Password.PasswordLoginFailed(
                                title,
                                description,
                            ),
                        )
                    }
                },
            )
        }

    /**
     * There is no minimum delay, and the repository result is not inspected. PasswordResetSent is
     * dispatched once the call returns, whatever it returns; if the call throws, nothing is
     * dispatched.
     */
    fun resetPassword(email: String): suspend CoroutineScope.((SmsAuthMessage) -> Unit) -> Unit = { dispatch ->
        authLoginRepository.resetPassword(email)

        dispatch(SmsAuthMessage.Password.PasswordResetSent)
    }
}
