/*
 * Pulls the tax transaction code out of a purchase response as an Option; a null purchase or code
 * gives None.
 */
package com.galrotro.legacy.checkout.presentation

import arrow.core.Option
import arrow.core.toOption
import com.galrotro.api.model.checkout.PurchaseApiResponse

internal object TaxTransactionCodeMapper : (PurchaseApiResponse) -> Option<String> {
  override fun invoke(p1: PurchaseApiResponse): Option<String> {
    return p1.purchase?.taxTransactionCode.toOption()
  }
}
