/*
 * Marks the user's bank payout input as canceled in the shared payout method store, then tells the
 * presentation layer the entry flow has ended.
 */
package com.galrotro.android.payout.presentation

import com.galrotro.android.sdk.payout.PayoutMethodInputStatus
import com.galrotro.android.sdk.payout.RxPayoutMethodStoreImpl

internal suspend fun cancelInputUpdate(
    effects: PayoutEffects,
    dispatch: (PayoutMessage) -> Unit,
) {
    (effects.rxPayoutMethodStore as RxPayoutMethodStoreImpl)
        .userBankPayoutMethodInputStatus
        .accept(PayoutMethodInputStatus.Canceled)

    // Dispatched only after the store update, so store observers see the cancel first.
    dispatch(PayoutMessage.EntryFlowIsCanceled)
}
