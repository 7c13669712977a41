/*
 * Passes the session-initialized message straight to initializeSession on the effects and returns
 * the model unchanged, so all work for this message happens in that effect.
 */
package com.galrotro.android.bulkticketsale.presentation.reducers.update

import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleEffects
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleMessage
import com.galrotro.android.bulkticketsale.presentation.BulkTicketSaleModel
import com.galrotro.oolong.core.UpdateReducer
import dev.zacsweers.metro.Inject
import oolong.Effect

interface SessionInitializedUpdateReducer :
  UpdateReducer<BulkTicketSaleMessage.SessionInitialized, BulkTicketSaleMessage, BulkTicketSaleModel> {
  operator fun invoke(state: BulkTicketSaleModel, message: BulkTicketSaleMessage.SessionInitialized): Pair<BulkTicketSaleModel, Effect<BulkTicketSaleMessage>>

  @Inject
  class Impl(private val effects: BulkTicketSaleEffects) : SessionInitializedUpdateReducer {
    // The model's state is not checked, so this runs the same whether the model is loaded or not.
    override fun invoke(
      state: BulkTicketSaleModel,
      message: BulkTicketSaleMessage.SessionInitialized
    ) = state to effects.initializeSession(message)
  }
}
