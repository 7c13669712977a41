package com.galrotro.android.sellactivitydetail.presentation

import kotlinx.coroutines.CoroutineScope

internal fun SellActivityDetailEffects.loadActivityDetail(
    transactionId: String
): suspend CoroutineScope.((SellActivityDetailMessage) -> Unit) -> Unit = { dispatch ->
    repository.getSellActivityDetail(transactionId)
        .onRight {
            dispatch(SellActivityDetailMessage.OnDataReceived(activityDetailResponse = it))
        }
        .onLeft {
            // Unlike delisting, the Left value is passed on inside the message instead of being
            // dropped.
            dispatch(SellActivityDetailMessage.OnDataRetrievalFailed(failure = it))
        }
}
