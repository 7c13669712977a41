package com.galrotro.android.sellactivitydetail.presentation

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope

internal fun SellActivityDetailEffects.fetchPayoutMethods(): suspend CoroutineScope.((SellActivityDetailMessage) -> Unit) -> Unit =
    { dispatch ->

        try {
            val response = payoutApi.fetchPayoutMethods()
            dispatch(SellActivityDetailMessage.PayoutMethodsFetched(response))
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            // Any other Exception from the call or from the success dispatch lands here, reported
            // without its cause.
            dispatch(SellActivityDetailMessage.PayoutMethodsFetchFailed)
        }
    }
