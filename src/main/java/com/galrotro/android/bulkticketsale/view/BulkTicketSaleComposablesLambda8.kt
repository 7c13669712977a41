/*
 * Runs a no-argument action on BulkTicketSaleProps, picked by switchingField.
 */
package com.galrotro.android.bulkticketsale.view

import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleEventScreenProps
import com.galrotro.android.bulkticketsale.presentation.props.BulkTicketSaleProps
import com.galrotro.presentation.props.successOrNull

// switchingField selects which of the four captured callbacks this instance runs.
class BulkTicketSaleComposablesLambda8(
    val props: BulkTicketSaleProps,
    val switchingField: Int,
) : Function0<Any?> {
  public override fun invoke(): Any? {
    when (switchingField) {
      0 -> {
        props.onUserTappedCurrency.invoke()
        return Unit
      }
      // Calls the disclaimer callback only when the event screen props have loaded successfully;
      // otherwise, or when the callback is absent, returns Unit.
      1 -> return (props.eventScreenProps.asyncProps.successOrNull()
          as BulkTicketSaleEventScreenProps.AsyncData?)?.onUserTappedDisclaimer?.invoke()
          ?: Unit
      // Modes 0 and 2 both trigger the currency tap callback.
      2 -> {
        props.onUserTappedCurrency.invoke()
        return Unit
      }
      else -> return props.eventScreenProps.eventCount
    }
  }
}
