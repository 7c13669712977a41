/*
 * Renders AffirmCheckoutAdvertisementLineItem with fixed sample data. An Observable emits one
 * PurchaseOptionProps copied from the defaults, with the promo shown, a fixed offer text, promo
 * data built for an amount of one, and a learn-more handler that does nothing.
 */
package com.galrotro.legacy.checkout.view.compose

import androidx.compose.runtime.Composable
import com.eldarix.android.Affirm
import com.galrotro.legacy.checkout.presentation.AffirmPromoProps
import com.galrotro.legacy.checkout.presentation.PurchaseOptionProps
import io.reactivex.Observable
import java.math.BigDecimal

internal val AffirmComposablesLambda2: @Composable () -> Unit = {
      AffirmCheckoutAdvertisementLineItem(
        state = Observable.just(
          PurchaseOptionProps.defaultProps.copy(
            affirmPromoProps = AffirmPromoProps(
              hidePromo = false,
              offerText = "4 interest-free payments or as low as \$50/mo with Affirm",
              promoData = Affirm.PromoRequestData.Builder(BigDecimal.ONE, false).build(),
              onLearnMoreClicked = {}
            )
          )
        )
      )
    }
