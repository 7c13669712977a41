/*
 * Runs one no-argument callback from the loaded screen data when a tooltip or info action fires;
 * classId 0, 1 or any other value picks the callback.
 */
package com.galrotro.android.bulkticketsale.view

import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.presentation.props.AsyncProps
import com.galrotro.presentation.props.successOrNull

class BulkTicketSaleEventSheetBodyComposablesLambda3(
  val props: AsyncProps<*, *>,
  val classId: Byte,
) : Function0<Unit> {
  // classId picks which callback of the loaded data is invoked
  public override fun invoke() {
    when(classId.toInt()) {
      0 -> {
        // If successOrNull gives null, nothing is invoked; the same guard repeats in each branch.
        val data = props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?
        if (data != null) {
          data.onSmartPricingDefaultedTooltipShown.invoke()
        }
      }
      1 -> {
        val data = props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?
        if (data != null) {
          data.onSetPriceFloorTapped.invoke()
        }
      }
      else -> {
        // Every classId other than 0 or 1, such as 2 or -1, lands here and fires the smart pricing
        // info callback.
        val data = props.successOrNull() as BulkTicketSaleEventScreenProps.AsyncData?
        if (data != null) {
          data.onSmartPricingInfoTapped.invoke()
        }
      }
    }
  }
}
