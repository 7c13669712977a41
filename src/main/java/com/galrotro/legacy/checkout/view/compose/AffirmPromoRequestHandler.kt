/*
 * Receives Affirm promo request data and returns without using it.
 */
package com.galrotro.legacy.checkout.view.compose

import com.eldarix.android.Affirm

internal object AffirmPromoRequestHandler : (Affirm.PromoRequestData) -> Unit{
  override fun invoke(data: Affirm.PromoRequestData) {
  }
}
