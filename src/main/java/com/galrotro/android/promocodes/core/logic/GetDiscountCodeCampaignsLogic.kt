/*
 * Fetches discount code campaigns and wraps them in a GetDiscountCodeCampaignsResult. Impl passes
 * the repository's success value through unchanged as Success and turns every failure into
 * Failure, dropping the failure detail. MetroFactory constructs an Impl with a repository obtained
 * from its provider.
 */
package com.galrotro.android.promocodes.core.logic

import arrow.core.Either
import com.galrotro.android.promocodes.core.model.GetDiscountCodeCampaignsResult
import com.galrotro.android.promocodes.core.repository.PromoCodeRepository
import com.galrotro.android.promocodes.data.repository.PromoCodeRepositoryImpl
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider

public interface GetDiscountCodeCampaignsLogic {

    public suspend operator fun invoke(): GetDiscountCodeCampaignsResult

    @Inject
    public class Impl(private val repository: PromoCodeRepository) : GetDiscountCodeCampaignsLogic {
        public override suspend operator fun invoke(): GetDiscountCodeCampaignsResult {
            // The cast requires the injected repository to be a PromoCodeRepositoryImpl, and any
            // other implementation throws ClassCastException here.
            return when (val discountCodeCampaignsResponse = (repository as PromoCodeRepositoryImpl).getDiscountCodeCampaigns()) {
                is Either.Right -> {
                    GetDiscountCodeCampaignsResult.Success(discountCodeCampaignsResponse.b)
                }
                is Either.Left -> {
                    // Every failure variant maps to this one value, so callers cannot tell a
                    // network error from an API error.
                    GetDiscountCodeCampaignsResult.Failure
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
