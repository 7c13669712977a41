/*
 * Fetches the user's claimed promo codes and reduces them to a set of code strings that can be
 * matched. Impl calls the repository's getPromoCodes and runs each available discount's label
 * through matchablePromoCode. Any failure becomes a single Failure value with no detail.
 * MetroFactory creates an Impl from a provided repository.
 */
package com.galrotro.android.promocodes.core.logic

import arrow.core.Either
import com.galrotro.android.promocodes.core.model.GetClaimedPromoCodesResult
import com.galrotro.android.promocodes.core.model.matchablePromoCode
import com.galrotro.android.promocodes.core.repository.PromoCodeRepository
import com.galrotro.android.promocodes.data.repository.PromoCodeRepositoryImpl
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

public interface GetClaimedPromoCodesLogic {

    public suspend operator fun invoke(): GetClaimedPromoCodesResult

    @Inject
    public class Impl(private val repository: PromoCodeRepository) : GetClaimedPromoCodesLogic {
        public override suspend operator fun invoke(): GetClaimedPromoCodesResult {
            // The cast requires the injected repository to be a PromoCodeRepositoryImpl, and any
            // other implementation throws ClassCastException here.
            return when (val claimedPromoCodeResponse = (repository as PromoCodeRepositoryImpl).getPromoCodes()) {
                is Either.Right -> {
                    // Labels for which matchablePromoCode returns null are skipped, and toSet
                    // merges duplicates, so two discounts that yield the same code give one entry.
                    val newPromoCodes: Set<String> = claimedPromoCodeResponse.b.availableDiscounts.mapNotNull {
                        matchablePromoCode(it.label)
                    }.toSet()

                    GetClaimedPromoCodesResult.Success(newPromoCodes)
                }
                is Either.Left -> {
                    GetClaimedPromoCodesResult.Failure
                }
            }
        }

        class MetroFactory(
            @JvmField val repository: Provider<PromoCodeRepository>,
        ) : Provider<Impl> {
            override fun invoke(): Impl = Impl(repository())
        }
    }
}
