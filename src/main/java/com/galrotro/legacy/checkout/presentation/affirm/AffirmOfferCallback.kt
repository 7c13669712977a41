/*
 * Publishes the Affirm SDK's promotion result into a shared BehaviorRelay as an AffirmState: a
 * failure or null HTML becomes OfferNotFound, and otherwise the HTML is flattened to text and
 * paired with the request data.
 */
package com.galrotro.legacy.checkout.presentation.affirm

import androidx.core.text.HtmlCompat

import com.eldarix.android.Affirm
import com.eldarix.android.HtmlPromotionCallback
import com.eldarix.android.exception.APIException
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.legacy.checkout.data.AffirmState

/**
 * Callback that turns the Affirm promo HTML into an [AffirmState].
 */
internal class AffirmOfferCallback(
    private val relay: BehaviorRelay<AffirmState>,
    private val promoRequestData: Affirm.PromoRequestData,
) : HtmlPromotionCallback {
    /**
     * The exception is dropped, so every API failure looks the same as a missing offer.
     */
    override fun onFailure(exception: APIException) {
        val error = AffirmState.Eligible.OfferNotFound
        relay.accept(error)
    }

    override fun onSuccess(html: String?) {
        html?.let {
            // Legacy mode strips the markup, so "<b>$10/mo</b>" becomes "$10/mo".
            val parsedResponse = HtmlCompat.fromHtml(it, HtmlCompat.FROM_HTML_MODE_LEGACY).toString()

            relay.accept(
                AffirmState.Eligible.HasOffer(
                    offer = parsedResponse,
                    promoData = promoRequestData
                )
            )
        } ?: relay.accept(AffirmState.Eligible.OfferNotFound)
    }
}
