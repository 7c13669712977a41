/*
 * Maps Affirm summary data to a stream of Affirm states. Ineligible data yields a single
 * NotEligible state carrying the ineligible text. Eligible data builds a banner promo request from
 * the total, for example 12345 cents becoming 123.45, and passes a relay to the offer callback.
 * That relay is returned as the stream.
 */
package com.galrotro.legacy.checkout.presentation

import com.eldarix.android.Affirm
import com.eldarix.android.model.PromoPageType
import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.api.model.checkout.AffirmSummaryData
import com.galrotro.legacy.checkout.data.AffirmState
import com.galrotro.legacy.checkout.presentation.affirm.AffirmOfferCallback
import io.reactivex.Observable

internal object CheckoutSummaryPresenterImplAffirm2 : (AffirmSummaryData) -> Observable<AffirmState> {
    override fun invoke(affirmData: AffirmSummaryData): Observable<AffirmState> {
        return when {
            // Null eligibility counts as not eligible, and eligible data with a null totalInCents
            // throws.
            affirmData.isEligible != true -> Observable.just(AffirmState.NotEligible(affirmData.ineligibleText))
            else -> affirmData.totalInCents!!
                .let { totalInCents ->
                    val affirmStateChangedRelay: BehaviorRelay<AffirmState> = BehaviorRelay.create()
                    // Amount is given in cents; the promo request expects whole currency units
                    val promoRequestData = Affirm.PromoRequestData.Builder(
                        totalInCents.toBigDecimal().movePointLeft(2),
                        false
                    )
                        .setPageType(PromoPageType.BANNER)
                        .build()

                    // The fetch runs during invoke, not on subscription; the BehaviorRelay replays
                    // its latest state to subscribers that arrive later.
                    Affirm.fetchHtmlPromotion(promoRequestData, AffirmOfferCallback(affirmStateChangedRelay, promoRequestData)).create()

                    affirmStateChangedRelay
                }
        }
    }
}
