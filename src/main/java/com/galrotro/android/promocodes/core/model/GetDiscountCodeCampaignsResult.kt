package com.galrotro.android.promocodes.core.model

import com.galrotro.api.model.codes.DiscountCodeCampaignsResponse

/**
 * Outcome of fetching the discount code campaigns; a failure carries no detail.
 */
sealed class GetDiscountCodeCampaignsResult {
    data class Success(val data: DiscountCodeCampaignsResponse) : GetDiscountCodeCampaignsResult()
    data object Failure : GetDiscountCodeCampaignsResult()
}
