/*
 * Holds the toast's state: the offered campaign, loaded asynchronously, plus the toast's display
 * stage.
 */
package com.galrotro.android.promocodes.presentation

import com.galrotro.api.model.codes.DiscountCodeCampaign
import com.galrotro.presentation.Async

data class PromoCodeToastModel(
    val campaign: Async<DiscountCodeCampaign, Nothing>,
    val toastState: PromoCodeToastState,
)
