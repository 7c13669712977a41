/*
 * Lists every message the promo-code toast's update step handles: user actions (dismiss, claim,
 * retry) and the results that arrive from the auth, campaign-fetch and claim effects.
 */
package com.galrotro.android.promocodes.presentation

import com.galrotro.api.model.codes.DiscountCodeCampaign

sealed interface PromoCodeToastMessage {
    data object Dismiss : PromoCodeToastMessage
    data class ClaimCampaign(val campaign: DiscountCodeCampaign) : PromoCodeToastMessage

    data class AuthUserUpdated(val isLoggedIn: Boolean) : PromoCodeToastMessage
    data class CampaignsLoaded(val campaigns: List<DiscountCodeCampaign>) : PromoCodeToastMessage
    data object CampaignsFetchFailed : PromoCodeToastMessage

    data class ClaimSuccess(val promoCode: String) : PromoCodeToastMessage
    /**
     * errorMessage may be null, and it goes unchanged into the Error toast state.
     */
    data class ClaimFailed(val errorMessage: String?) : PromoCodeToastMessage
}
