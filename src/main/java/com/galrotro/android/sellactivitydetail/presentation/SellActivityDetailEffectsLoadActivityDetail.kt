/*
 * Loads one sale's detail by transaction id and turns the repository result into exactly one
 * message.
 */
package com.galrotro.android.sellactivitydetail.presentation

import kotlinx.coroutines.CoroutineScope

/**
 * On success the loaded data is sent as OnDataReceived; on failure the left-side value goes to
 * OnDataRetrievalFailed as domain.
 */
internal fun SellActivityDetailEffects.loadActivityDetail(
    transactionId: String
): suspend CoroutineScope.((SellActivityDetailMessage) -> Unit) -> Unit = { dispatch ->
    repository.getSellActivityDetail(transactionId)
        .fold(
            ifRight = {
                dispatch(SellActivityDetailMessage.OnDataReceived(data = it))
            },
            ifLeft = {
                dispatch(SellActivityDetailMessage.OnDataRetrievalFailed(domain = it))
            },
        )
}
