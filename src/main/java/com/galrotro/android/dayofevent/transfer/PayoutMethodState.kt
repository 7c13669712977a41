/*
 * Models the payout method lookup as four exclusive states: none, loading, error with an optional
 * cause, and success whose method may be null.
 */
package com.galrotro.android.dayofevent.transfer

import com.galrotro.domain.common.model.payouts.PayoutMethod

sealed class PayoutMethodState {
    object None : PayoutMethodState()
    object Loading : PayoutMethodState()
    data class Error(val throwable: Throwable? = null) : PayoutMethodState()
    data class Success(val payoutMethod: PayoutMethod? = null) : PayoutMethodState()
}
