/*
 * Turns an HTML promotion response into listing-detail messages. Success text is stripped of
 * markup and sent with the request data it belongs to, and an API error is sent as a failure.
 */
package com.galrotro.listingdetail.presentation

import android.text.Html
import com.eldarix.android.Affirm
import com.eldarix.android.HtmlPromotionCallback
import com.eldarix.android.exception.APIException
import com.galrotro.kotlin.extensions.isNotNullOrBlank

/**
 * @param[requestData] Passed back with the received promotion.
 */
internal class AffirmRequestCallback(
    private val dispatch: (ListingDetailMessage) -> Unit,
    private val requestData: Affirm.PromoRequestData,
) : HtmlPromotionCallback {
    override fun onSuccess(html: String?) {
        // Null or blank HTML gives null text rather than an empty string. Otherwise markup is
        // flattened, so "<b>Pay</b> later" becomes "Pay later".
        val strippedHtml = if (html.isNotNullOrBlank()) {
            Html.fromHtml(html, Html.FROM_HTML_MODE_COMPACT).toString()
        } else {
            null
        }
        dispatch(
            ListingDetailMessage.Affirm.PromotionReceived(
                text = strippedHtml,
                requestData = requestData,
            )
        )
    }

    override fun onFailure(e: APIException) {
        dispatch(ListingDetailMessage.Affirm.PromotionFailed(e))
    }
}
