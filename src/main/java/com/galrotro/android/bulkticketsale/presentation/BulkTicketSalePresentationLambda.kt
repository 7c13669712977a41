/*
 * Packs several one-argument callbacks into one Function1, picked by classId and backed by a
 * single captured value. Branch 0 starts the initial load on a captured BulkTicketSalePresentation
 * using the model's args. The other branches wrap a listing-status response or a polling result in
 * a Pending message and pass it to a captured message dispatcher.
 */
package com.galrotro.android.bulkticketsale.presentation

import com.galrotro.domain.common.model.sales.BulkGetUserListingStatusesResponse

public class BulkTicketSalePresentationLambda(
  private val classId: Byte,
  private val captured: Any?,
) : Function1<Any?, Any?> {

  /**
   * Values 1 and 3 behave the same, and so do 2 and any value outside 0 to 3. For example, classId
   * 7 falls to else and emits PollingComplete.
   */
  override fun invoke(p1: Any?): Any? = when (classId.toInt()) {
    0 -> {
      // If captured or p1 has the wrong type, these casts throw ClassCastException.
      val presentation = captured as BulkTicketSalePresentation
      val model = p1 as BulkTicketSaleModel
      presentation.effects.loadInitially(model.args)
    }
    1 -> {
      val function = captured as Function1<com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage, kotlin.Unit>
      val response = p1 as com.galrotro.domain.common.model.sales.BulkGetUserListingStatusesResponse
      function(BulkTicketSaleMessage.Pending.ListingsStatusUpdated(response))
    }
    2 -> {
      val function = captured as Function1<com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage, kotlin.Unit>
      val result = p1 as BulkListingPollingResult
      function(BulkTicketSaleMessage.Pending.PollingComplete(result))
    }
    3 -> {
      val function = captured as Function1<com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage, kotlin.Unit>
      val response = p1 as BulkGetUserListingStatusesResponse
      function(BulkTicketSaleMessage.Pending.ListingsStatusUpdated(response))
    }
    else -> {
      val function = captured as Function1<com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage, kotlin.Unit>
      val result = p1 as BulkListingPollingResult
      function(BulkTicketSaleMessage.Pending.PollingComplete(result))
    }
  }
}
