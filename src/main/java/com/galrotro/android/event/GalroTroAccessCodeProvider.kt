/*
 * Validates an access code through the promo code repository and publishes the outcome on three
 * relays: request state, applied code and errors. validateAccessCode cancels any earlier
 * validation and emits NONE then PENDING at once. Then, in a coroutine on the given dispatcher, it
 * emits IN_FLIGHT, awaits the repository and emits COMPLETE or ERROR. A success either records the
 * applied code and clears the errors, or records errors and clears the code. A failure maps the
 * domain failure into an AccessCodeError and leaves the code relay untouched.
 */
package com.galrotro.android.event

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.some
import arrow.core.toOption
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.listings.core.AccessCodeError
import com.galrotro.android.listings.core.AccessCodeProvider
import com.galrotro.android.promocodes.data.repository.PromoCodeRepositoryImpl
import com.galrotro.api.model.codes.AppliedCode
import com.galrotro.api.model.request.RequestState
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import com.galrotro.kotlin.extensions.isNotNullOrEmpty
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.HttpException
import retrofit2.Response

class GalroTroAccessCodeProvider(
    private val promoCodeRepository: PromoCodeRepositoryImpl,
    dispatcher: MainDispatcher
) : AccessCodeProvider {
    /**
     * BehaviorRelay replays its latest value to new subscribers. It starts empty, so
     * currentAccessCode returns null until something is accepted.
     */
    override val currentCode = BehaviorRelay.create<Option<AppliedCode>>()
    override val requestState = BehaviorRelay.create<RequestState>()
    override val errors = BehaviorRelay.create<Option<AccessCodeError>>()
    /**
     * SupervisorJob keeps one failing validation from cancelling the scope for later calls.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * Holds the latest launched validation so the next call can cancel it.
     */
    private var currentJob: Job? = null

    /**
     * Both "no value yet" and None yield null.
     */
    override fun currentAccessCode(): AppliedCode? = currentCode.value?.orNull()

    override fun clearAccessCode() {
        // Only the code is reset, while errors and requestState keep their last values.
        currentCode.accept(None)
    }

    override fun validateAccessCode(
        accessCode: String?,
        eventId: Long?,
    ) {
        // A null or blank code returns without cancelling a running validation or touching any
        // relay.
        if (accessCode.isNullOrBlank()) return

        // Cancelling first stops an earlier request at its next suspension point, so it cannot
        // publish over a newer one.
        currentJob?.cancel()
        // Subscribers see NONE followed by PENDING synchronously, before the coroutine starts.
        requestState.accept(RequestState.NONE)
        requestState.accept(RequestState.PENDING)

        // Validate the code and publish the result to the relays
        currentJob =
            scope.launch {
                requestState.accept(RequestState.IN_FLIGHT)

                val response =
                    promoCodeRepository.validateAndAddCode(
                        accessCode,
                        eventId,
                    )

                when (response) {
                    is Either.Right -> {
                        val v = response.b
                        // COMPLETE is emitted before errors and currentCode are updated, so an
                        // observer reacting to it still reads the previous validation's values.
                        requestState.accept(RequestState.COMPLETE)

                        // No open code, but the discount code reports errors
                        val hasStandardOpenCodeErrors = v.galrotroOpenCode.code.isNullOrEmpty() && v.galrotroDiscountCode.errors.isNotNullOrEmpty()

                        // No discount code, but the open code reports errors
                        val hasDiscountCodeErrors = v.galrotroDiscountCode.code.isNullOrEmpty() && v.galrotroOpenCode.errors.isNotNullOrEmpty()

                        // If the open code is empty and the discount code has errors, the discount
                        // errors are published. If each code is empty while the other reports
                        // errors, the first branch wins. Otherwise the open code is applied when
                        // set, else the discount code.
                        when {
                            hasStandardOpenCodeErrors -> {
                                errors.accept(AccessCodeError(apiErrors = v.galrotroDiscountCode.errors.toOption(), httpErrors = None).toOption())
                                currentCode.accept(None)
                            }

                            hasDiscountCodeErrors -> {
                                errors.accept(AccessCodeError(apiErrors = v.galrotroOpenCode.errors.toOption(), httpErrors = None).toOption())
                                currentCode.accept(None)
                            }

                            else -> {
                                // Prefer the open code when it is present
                                val code =
                                    if (v.galrotroOpenCode.code.isNotNullOrEmpty()) {
                                        v.galrotroOpenCode
                                    } else {
                                        v.galrotroDiscountCode
                                    }

                                // Errors are cleared before the code is published, so observers of
                                // the code do not see stale errors.
                                errors.accept(None)
                                currentCode.accept(code.some())
                            }
                        }
                    }

                    is Either.Left -> {
                        val result = response.a
                        // After a failure the previously applied code stays in currentCode.
                        requestState.accept(RequestState.ERROR)

                        // Translate the failure into an access code error
                        val message =
                            when (result) {
                                // Unauthorized failures carry neither messages nor an exception
                                is GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> {
                                    AccessCodeError(apiErrors = None, httpErrors = None)
                                }

                                is GalroTroRestrictedApiFailureDomain.Failure.General -> {
                                    when (val failure = result.failure) {
                                        is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> {
                                            AccessCodeError(apiErrors = failure.errors.some(), httpErrors = None)
                                        }

                                        is GalroTroApiFailureDomain.Failure.HttpErrorCode -> {
                                            // Builds a Retrofit error response so an HTTP failure
                                            // surfaces as HttpException with its status code. A
                                            // null message becomes an empty text/plain body.
                                            val response =
                                                Response.error<Any?>(
                                                    failure.code,
                                                    (failure.message ?: "").toResponseBody("text/plain".toMediaTypeOrNull())
                                                )

                                            AccessCodeError(apiErrors = None, httpErrors = HttpException(response).some())
                                        }

                                        is GalroTroApiFailureDomain.Failure.NetworkTimeout -> {
                                            // Timeouts and unknown failures carry plain exceptions
                                            // with a fixed message.
                                            AccessCodeError(apiErrors = None, httpErrors = Exception("Network timeout").some())
                                        }

                                        is GalroTroApiFailureDomain.Failure.Unknown -> {
                                            AccessCodeError(apiErrors = None, httpErrors = Exception("Unknown error").some())
                                        }
                                    }
                                }
                            }

                        // message is never null, so toOption always emits Some here.
                        errors.accept(message.toOption())
                    }
                }
            }
    }
}
