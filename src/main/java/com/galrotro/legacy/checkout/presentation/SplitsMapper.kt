/*
 * Maps a purchase response to its splits, turning a null splits field into an empty list.
 */
package com.galrotro.legacy.checkout.presentation

import com.galrotro.api.model.checkout.PurchaseApiResponse

internal object SplitsMapper : (PurchaseApiResponse) -> List<Int> {
  override fun invoke(p1: PurchaseApiResponse): List<Int> {
    return p1.splits ?: emptyList()
  }
}
