/*
 * Decides whether a summary event still needs an originally paid price.
 */
package com.galrotro.android.bulkticketsale.view

import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleOriginallyPaidPriceProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleSummaryEventProps

fun BulkTicketSaleSummaryEventProps.isRequiredOriginallyPaidPriceMissing(): Boolean {
  val originallyPaidPriceProps = originallyPaidPriceProps
  // If the price is Visible, required and set to "" or "abc", it parses to 0 and counts as
  // missing; "25" does not; any state other than Visible returns false.
  return originallyPaidPriceProps is BulkTicketSaleOriginallyPaidPriceProps.Visible &&
    originallyPaidPriceProps.isRequired &&
    (originallyPaidPriceProps.originallyPaidPrice?.toIntOrNull() ?: 0) <= 0
}
