/*
 * Turns the two-factor verification use cases into effect functions for the presentation layer.
 * Each one returns a suspend lambda that runs in a CoroutineScope and receives a dispatch
 * callback. The lambda calls one logic object, maps its Either result onto a Message and
 * dispatches that message. The challenge-options observer is the only long-running one: it
 * launches a collector that dispatches a message for every emission. Failure display goes through
 * the news provider, and the companion predicates classify restricted API failures.
 */
package com.galrotro.twofactor.presentation.verification

import arrow.core.Either
import com.galrotro.domain.common.constraint.ProtectedString
import com.galrotro.domain.common.failure.DomainFailure
import com.galrotro.domain.common.failure.FailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.domain.common.identifier.ContactMethod
import com.galrotro.domain.common.identifier.EmailAddress
import com.galrotro.domain.common.identifier.PhoneNumber
import com.galrotro.domain.common.model.error.ErrorCode
import com.galrotro.domain.common.model.twofactor.verification.VerificationMethod
import com.galrotro.news.presentation.NewsEffectsProvider
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import com.galrotro.twofactor.core.logic.ExchangeCurrentUsableTwoFactorVerificationCodeLogic
import com.galrotro.twofactor.core.logic.ExchangeTwoFactorVerificationCodeLogic
import com.galrotro.twofactor.core.logic.ObserveTwoFactorVerificationChallengeOptionsLogic
import com.galrotro.twofactor.core.logic.RequestTwoFactorVerificationCodeLogic
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * The class implements TwoFactorVerificationProvidedEffects by delegating to the helper's proxy,
 * so only the functions written below are coded by hand.
 */
@Inject
internal class TwoFactorVerificationEffects(
    val newsEffectsProvider: NewsEffectsProvider.Feature<TwoFactorVerificationNews>,
    val requestTwoFactorVerificationCode: RequestTwoFactorVerificationCodeLogic,
    val exchangeCurrentUsableTwoFactorVerificationCode: ExchangeCurrentUsableTwoFactorVerificationCodeLogic,
    val exchangeTwoFactorVerificationCodeLogic: ExchangeTwoFactorVerificationCodeLogic,
    val observeTwoFactorVerificationChallengeOptions: ObserveTwoFactorVerificationChallengeOptionsLogic,
    helper: ProvidedEffectsHelper<TwoFactorVerificationProvidedEffects>,
) : TwoFactorVerificationProvidedEffects by helper.proxied() {

    /**
     * The lambda returns the Job from launchIn, so collection keeps running until the scope passed
     * in is cancelled. A Left emission becomes an authorization-required failure, and a Right
     * emission becomes an options update.
     */
    fun beginObservingTwoFactorVerificationChallengeOptions(): suspend CoroutineScope.((Message) -> Unit) -> Any? = { dispatch ->
        observeTwoFactorVerificationChallengeOptions
            .invoke()
            .onEach { event ->
                val message = when (event) {
                    is Either.Left -> Message.OnAuthorizationRequiredFailure(event.a)
                    is Either.Right -> Message.OnVerificationChallengeOptionsUpdated(event.b)
                }

                dispatch(message)
            }
            .launchIn(this)
    }

    /**
     * A Left result and a Right holding null both map to the not-available message, so only a
     * non-null credential counts as success. The failure inside a Left is dropped.
     */
    fun exchangeExistingCodeToConfirmValidity(): suspend CoroutineScope.((Message) -> Unit) -> Unit = { dispatch ->
        val availCredentialOrAuthorizationFailure = exchangeCurrentUsableTwoFactorVerificationCode.invoke()

        val message = when (availCredentialOrAuthorizationFailure) {
            is Either.Left -> Message.OnExchangeVerificationCodeNotAvailable
            is Either.Right -> when (availCredentialOrAuthorizationFailure.b) {
                null -> Message.OnExchangeVerificationCodeNotAvailable
                else -> Message.OnExchangeVerificationCodeSuccess
            }
        }

        dispatch(message)
    }

    /**
     * The retry closure is null when retryMessage is null. Otherwise it re-dispatches retryMessage
     * through the same dispatch that this effect received. Any result from the news is mapped to
     * null by the resultTransformer.
     */
    fun publishDisplayOperationFailure(
        domain: GalroTroRestrictedApiFailureDomain,
        retryMessage: Message?,
    ): suspend CoroutineScope.((Message) -> Unit) -> Any? = { dispatch ->
        newsEffectsProvider.publishNews<Message>(
            news = TwoFactorVerificationNews.DisplayOperationFailure(
                domain = domain,
                retry = retryMessage?.let { { dispatch(retryMessage) } },
            ),
            resultTransformer = { null },
        )(this, dispatch)
    }

    /**
     * The method is derived from the contact type before the request, so both the success and the
     * failure message report it: EmailAddress gives EMAIL and PhoneNumber gives SMS. Because this
     * when has no else branch, it only compiles while those two are the only ContactMethod
     * subtypes.
     */
    fun requestVerificationCode(
        contactMethod: ContactMethod,
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = { dispatch ->
        val verificationMethod = when (contactMethod) {
            is EmailAddress -> VerificationMethod.EMAIL
            is PhoneNumber -> VerificationMethod.SMS
        }

        val either = requestTwoFactorVerificationCode.invoke(contactMethod)

        val message = when (either) {
            is Either.Left -> Message.OnSendVerificationCodeFailure(
                attemptedMethod = verificationMethod,
                failure = either.a.failure,
            )

            is Either.Right -> Message.OnSendVerificationCodeSuccess(methodUsed = verificationMethod)
        }

        dispatch(message)
    }

    /**
     * The raw input is wrapped in ProtectedString before it reaches the exchange logic. On
     * failure, the message carries the failure nested inside the Left value, not the Left value
     * itself.
     */
    fun submitVerificationCode(
        verificationCode: String,
    ): suspend CoroutineScope.((Message) -> Unit) -> Unit = { dispatch ->
        val code = ProtectedString(verificationCode)
        val result = exchangeTwoFactorVerificationCodeLogic.invoke(verificationCode = code)
        val message = when (result) {
            is Either.Left -> {
                Message.OnExchangeVerificationCodeFailure(
                    failure = result.a.failure,
                )
            }

            is Either.Right -> Message.OnExchangeVerificationCodeSuccess
        }

        dispatch(message)
    }

    companion object {
        @JvmStatic
        fun isRateLimitExceeded(domain: GalroTroRestrictedApiFailureDomain): Boolean {
            // Walk the chain of nested failures until an API-driven error message is found
            var failure: DomainFailure? = domain.failure
            // The loop stops at the first ApiDrivenErrorMessage, or it ends with null as soon as a
            // link is not a FailureDomain. For example, domain, then General, then
            // ApiDrivenErrorMessage stops on the second step.
            while (failure != null && failure !is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage) {
                failure = if (failure is FailureDomain<*>) failure.failure else null
            }
            // The cast cannot fail, because the loop only exits with null or with an
            // ApiDrivenErrorMessage.
            val message = failure as GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage?
            if (message != null) {
                val error = message.error
                // A message whose error is null, or whose error code differs from the rate-limit
                // code, falls through to false.
                if (error != null && error.code == ErrorCode.VERIFICATION_RATE_LIMIT_EXCEEDED.code) {
                    return true
                }
            }
            return false
        }

        /**
         * A wrong code is an HTTP 403 inside a General failure, the rule the presentation marks on
         * the code field.
         */
        @JvmStatic
        fun isInvalidVerificationCode(domain: GalroTroRestrictedApiFailureDomain): Boolean {
            val failure = domain.failure
            // Only one level of nesting is checked, unlike isRateLimitExceeded. A 403 nested
            // deeper, or one under a subtype other than General, gives false.
            return failure is GalroTroRestrictedApiFailureDomain.Failure.General &&
                (failure.failure as? GalroTroApiFailureDomain.Failure.HttpErrorCode)?.code == ErrorCode.HTTP_403_FORBIDDEN.code
        }
    }
}
