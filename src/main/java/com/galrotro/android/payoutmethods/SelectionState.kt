package com.galrotro.android.payoutmethods

import android.os.Parcelable

import com.galrotro.android.sdk.payout.PayoutMethodRequestBuilder
import com.galrotro.domain.common.model.payouts.PayoutMethod

import kotlinx.parcelize.Parcelize

/**
 * Parcelize writes every constructor property, so PayoutMethodRequestBuilder, RequestAction and
 * PayoutMethod must all be types it can parcel.
 */
@Parcelize
sealed class SelectionState : Parcelable {
  /**
   * A payout method is being created from [request].
   */
  @Parcelize
  class PayoutCreationInProgress(
    val request: PayoutMethodRequestBuilder,
    val requestAction: RequestAction,
  ) : SelectionState()

  /**
   * Existing payout methods, with [selectedId] marking the selected one.
   */
  @Parcelize
  class PayoutsExists(
    /**
     * The id of the currently selected payout method.
     */
    val selectedId: String,
    /**
     * A list of all available payout methods.
     */
    val payouts: List<PayoutMethod>,
    /**
     * A list of eligible payout ids.
     */
    val eligibleIds: List<String>,
  ) : SelectionState()
}
