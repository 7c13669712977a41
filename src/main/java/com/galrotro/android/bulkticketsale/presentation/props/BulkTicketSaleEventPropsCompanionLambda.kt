/*
 * Adapts a single-argument callback into a BulkTicketSaleMessage for one dispatch function. The
 * event index is bound at construction, so the caller supplies only the value.
 */
package com.galrotro.android.bulkticketsale.presentation.props

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import kotlinx.collections.immutable.ImmutableList
import java.math.BigDecimal

internal class BulkTicketSaleEventPropsCompanionLambda(
  private val function: Function1<BulkTicketSaleMessage, Unit>,
  private val index: Int,
  private val classId: Byte,
) : Function1<Any?, Unit> {
  /**
   * The argument is cast to the type the chosen message expects; a mismatched type throws
   * ClassCastException.
   */
  override fun invoke(p1: Any?) {
    // classId selects which message the bound index is wrapped in
    when (this.classId.toInt()) {
      0 -> function(BulkTicketSaleMessage.UserTappedSeatFeatureInfo(index, p1 as ImmutableList<String>))
      1 -> function(BulkTicketSaleMessage.UserSetPriceFloor(index, p1 as Int?))
      // This message takes the value first and the index second, unlike the other branches.
      2 -> function(BulkTicketSaleMessage.UserSubmittedWithMinimumPrice(p1 as BigDecimal, index))
      3 -> function(BulkTicketSaleMessage.UserTappedSaveOriginalPriceButton(index, p1 as String))
      else -> {
        // The argument must be an Int for the cast to pass, but only the bound index goes into the
        // message.
        p1 as Int
        function(BulkTicketSaleMessage.Summary.UserTappedAddOriginalPrice(index))
      }
    }
  }
}
