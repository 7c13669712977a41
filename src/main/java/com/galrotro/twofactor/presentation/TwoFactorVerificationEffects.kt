/*
 * Builds the effects for two-factor verification. Each method returns a suspend lambda that runs
 * in a CoroutineScope and receives a dispatch function. The lambda calls one logic use case and
 * turns its Either result into a Message. The observing effect keeps running by launching a flow
 * collection in that scope, while the others dispatch their result once. Failures can be published
 * as news with an optional retry that re-dispatches a message, and the companion helper detects
 * rate limiting in a failure chain.
 */
package com.galrotro.twofactor.presentation

import arrow.core.Either
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.ContactMethod
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.domain.common.identifier.PhoneNumber
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.domain.common.model.verification.VerificationMethod
import com.galrotro.news.presentation.NewsEffectsProvider
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.twofactor.core.logic.ExchangeCurrentUsableTwoFactorVerificationCodeLogic
import com.galrotro.twofactor.core.logic.ExchangeTwoFactorVerificationCodeLogic
import com.galrotro.twofactor.core.logic.ObserveTwoFactorVerificationChallengeOptionsLogic
import com.galrotro.twofactor.core.logic.RequestTwoFactorVerificationCodeLogic
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * TwoFactorProvidedEffects is implemented by delegating to the interface the helper builds, so the
 * helper is needed only at construction.
 */
internal class TwoFactorVerificationEffects(
    val newsEffectsProvider: NewsEffectsProvider.Feature,
    val requestTwoFactorVerificationCode: RequestTwoFactorVerificationCodeLogic,
    val exchangeCurrentUsableTwoFactorVerificationCode: ExchangeCurrentUsableTwoFactorVerificationCodeLogic,
    val exchangeTwoFactorVerificationCodeLogic: ExchangeTwoFactorVerificationCodeLogic,
    val observeTwoFactorVerificationChallengeOptions: ObserveTwoFactorVerificationChallengeOptionsLogic,
    providedEffectsHelper: ProvidedEffectsHelper<TwoFactorProvidedEffects>
) : TwoFactorProvidedEffects by providedEffectsHelper.asInterface() {

    /**
     * launchIn returns straight away and its Job becomes the lambda's result. Collection continues
     * in the given scope and dispatches on every emission until that scope is cancelled.
     */
    fun beginObservingTwoFactorVerificationChallengeOptions(): suspend CoroutineScope.((Message) -> Unit) -> Any? = { dispatch ->
        observeTwoFactorVerificationChallengeOptions()
            .onEach { result ->
                when (result) {
                    is Either.Left -> dispatch(
                        Message.OnAuthorizationRequiredFailure(
                            domain = result.a,
                        )
                    )

                    is Either.Right -> dispatch(
                        Message.OnVerificationChallengeOptionsUpdated(
                            verificationChallengeOptions = result.b
                        )
                    )
                }
            }.launchIn(scope = this)
    }

    /**
     * Confirms whether a usable code already exists. Every Left dispatches not-available without
     * looking at the failure, and only a non-null Right value dispatches success.
     */
    fun exchangeExistingCodeToConfirmValidity(): suspend CoroutineScope.((Message) -> Unit) -> Any? = { dispatch ->
        exchangeCurrentUsableTwoFactorVerificationCode()
            .fold(
                ifLeft = {
                    dispatch(Message.OnExchangeVerificationCodeNotAvailable)
                },
                ifRight = {
                    // A missing code counts as not available
                    when (it) {
                        null -> Message.OnExchangeVerificationCodeNotAvailable
                        else -> Message.OnExchangeVerificationCodeSuccess
                    }.let(dispatch)
                }
            )
    }

    /**
     * retryMessage is wrapped in a closure that dispatches it through this same dispatch, so the
     * news consumer can trigger a retry. A null retryMessage gives no retry action. The news
     * effect is built and then invoked at once with this scope and dispatch.
     */
    fun publishDisplayOperationFailure(
        domain: GalroTroRestrictedApiFailureDomain,
        retryMessage: Message?,
    ): suspend CoroutineScope.((Message) -> Unit) -> Any? = { dispatch ->
        newsEffectsProvider.publishNews(
            news = TwoFactorVerificationNews.DisplayOperationFailure(
                domain = domain,
                retry = retryMessage?.let { message -> { dispatch(message) } },
            )
        )
            .invoke(this, dispatch)
    }

    /**
     * The lambda's implicit parameter is the dispatch function. The contact method's type chooses
     * EMAIL or SMS before the request, so success and failure both report the method used.
     */
    fun requestVerificationCode(contactMethod: ContactMethod): suspend CoroutineScope.((Message) -> Unit) -> Any? = {
        val method = when (contactMethod) {
            is EmailAddress -> VerificationMethod.EMAIL
            is PhoneNumber -> VerificationMethod.SMS
        }

        when (val result = requestTwoFactorVerificationCode.invoke(contactMethod)) {
            is Either.Right -> {
                Message.OnSendVerificationCodeSuccess(
                    methodUsed = method,
                )
            }

            is Either.Left -> {
                // Only the inner failure of the Left domain is forwarded, and the method is passed
                // positionally as the first argument.
                Message.OnSendVerificationCodeFailure(
                    method,
                    result.a.failure,
                )
            }
        }.let(it)
    }

    /**
     * The raw input is wrapped in ProtectedString before the exchange. A Left becomes a failure
     * message carrying its inner failure, a Right becomes success, and exactly one message is
     * dispatched either way.
     */
    fun submitVerificationCode(verificationCode: String): suspend CoroutineScope.((Message) -> Unit) -> Any? = { dispatch ->
        exchangeTwoFactorVerificationCodeLogic(ProtectedString(verificationCode))
            .fold(
                ifLeft = {
                    Message.OnExchangeVerificationCodeFailure(
                        failure = it.failure,
                    )
                },
                ifRight = {
                    Message.OnExchangeVerificationCodeSuccess
                }
            )
            .let(dispatch)
    }

    companion object {
        @JvmStatic
        fun isRateLimitExceeded(domain: GalroTroRestrictedApiFailureDomain): Boolean {
            // Compares the code of the first API-driven error message found in the failure chain
            // with the verification rate-limit code. When no such message exists, the left side of
            // the comparison is null.
            return domain.failure.findApiDrivenErrorMessage()
                ?.error?.code == ErrorCode.VERIFICATION_RATE_LIMIT_EXCEEDED.code
        }
    }
}
