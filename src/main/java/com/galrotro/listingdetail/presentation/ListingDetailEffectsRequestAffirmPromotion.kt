/*
 * Requests a banner promotion for the cart total. It sends PromotionLoading, and then
 * AffirmRequestCallback reports the result. Setup errors are sent as PromotionFailed.
 */
package com.galrotro.listingdetail.presentation

import android.webkit.CookieManager
import com.eldarix.android.Affirm
import com.eldarix.android.model.PromoPageType
import java.math.BigDecimal

internal suspend fun ListingDetailEffects.requestAffirmPromotion(
    allInPrice: BigDecimal,
    quantity: Int,
    dispatch: (request: ListingDetailMessage) -> Unit,
): Any {
    // This will throw an exception if WebView isn't accessible
    val availabilityException = runCatching { CookieManager.getInstance() }.exceptionOrNull()
    if (availabilityException != null) {
        dispatch(ListingDetailMessage.Affirm.PromotionFailed(availabilityException))
        return Unit
    }

    // The cart total is the all-in price times quantity, so 45.50 × 2 gives 91.00.
    val checkoutPrice = allInPrice.multiply(quantity.toBigDecimal())
    val requestData = Affirm.PromoRequestData.Builder(
        // Whole price of the cart
        checkoutPrice,
        false,
    )
        .setPageType(PromoPageType.BANNER)
        .build()

    dispatch(ListingDetailMessage.Affirm.PromotionLoading)

    val affirmRequest = Affirm.fetchHtmlPromotion(requestData, AffirmRequestCallback(dispatch, requestData))
    // Returns the Result of create, or Unit when WebView was unavailable. If create throws,
    // PromotionFailed is dispatched instead of the error propagating.
    return kotlin.runCatching {
        affirmRequest.create()
    }.onFailure { failure ->
        dispatch(ListingDetailMessage.Affirm.PromotionFailed(failure))
    }
}
