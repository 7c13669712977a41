/*
 * Launches a main-dispatcher coroutine in the receiver scope that opens the URL via the
 * ChromeUtils helper, returning the Job so the caller can cancel it.
 */
package com.galrotro.android.sellactivitydetail.view

import android.content.Context
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.openUrlInChromeUiEffect(
    context: Context,
    url: String,
    onMessage: (SellActivityDetailMessage) -> Unit,
) = launch(Dispatchers.Main) {
    openUrlInChromeEffect(
        context = context,
        url = url,
        onMessage = onMessage,
    )
}
