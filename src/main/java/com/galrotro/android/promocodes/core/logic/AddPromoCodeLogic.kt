/*
 * Turns the outcome of adding a promo code into an AddPromoCodeResult that callers can branch on.
 * Impl sends the code to the repository's addPromoCode, wraps a success value in Success, and
 * sorts each failure into Unauthorized, ApiError, HttpError or UnknownError by walking the nested
 * failure types. MetroFactory builds an Impl from a repository taken from its provider.
 */
package com.galrotro.android.promocodes.core.logic

import arrow.core.Either
import com.galrotro.android.promocodes.core.model.AddPromoCodeResult
import com.galrotro.android.promocodes.core.repository.PromoCodeRepository
import com.galrotro.android.promocodes.data.repository.PromoCodeRepositoryImpl
import com.galrotro.domain.common.failure.domain.GalroTroApiFailureDomain
import com.galrotro.domain.common.failure.domain.GalroTroRestrictedApiFailureDomain
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

public interface AddPromoCodeLogic {

    public suspend operator fun invoke(code: String): AddPromoCodeResult

    @Inject
    public class Impl(private val repository: PromoCodeRepository) : AddPromoCodeLogic {
        public override suspend operator fun invoke(code: String): AddPromoCodeResult {
            // The cast narrows the injected repository to PromoCodeRepositoryImpl so addPromoCode
            // can be called, so any other PromoCodeRepository implementation makes this throw
            // ClassCastException.
            return when (val result = (repository as PromoCodeRepositoryImpl).addPromoCode(code)) {
                is Either.Right -> {
                    AddPromoCodeResult.Success(result.b)
                }
                is Either.Left -> {
                    when (val failure = result.a) {
                        is GalroTroRestrictedApiFailureDomain.Failure.Unauthorized -> AddPromoCodeResult.Unauthorized
                        is GalroTroRestrictedApiFailureDomain.Failure.General -> {
                            when (val general = failure.failure) {
                                is GalroTroApiFailureDomain.Failure.ApiDrivenErrorMessage -> {
                                    // Errors whose message lookup returns null are dropped, and
                                    // the rest keep their original order.
                                    val responseList = general.errors.mapNotNull {
                                        it.getVerboseMessageOrMessageIfEmpty()
                                    }
                                    // Messages are separated by a blank line, so errors "A" and
                                    // "B" become "A", two line separators, then "B".
                                    val message = responseList.joinToString(System.lineSeparator() + System.lineSeparator())

                                    // The join is empty when no message survives or the only
                                    // survivor is itself empty, and that case becomes UnknownError
                                    // instead of an ApiError with no text.
                                    if (message.isNotEmpty()) {
                                        AddPromoCodeResult.ApiError(message)
                                    } else {
                                        AddPromoCodeResult.UnknownError
                                    }
                                }
                                is GalroTroApiFailureDomain.Failure.HttpErrorCode -> AddPromoCodeResult.HttpError(general.code, general.message)
                                is GalroTroApiFailureDomain.Failure.NetworkTimeout,
                                is GalroTroApiFailureDomain.Failure.Unknown -> AddPromoCodeResult.UnknownError
                            }
                        }
                    }
                }
            }
        }

        class MetroFactory(
            @JvmField val repository: Provider<PromoCodeRepository>,
        ) : Provider<Impl> {
            /**
             * The repository is resolved from its provider each time an Impl is created, not when
             * the factory is built.
             */
            override fun invoke(): Impl = Impl(repository())
        }
    }
}
