/*
 * Launches a main-dispatcher coroutine in the receiver scope that opens the URL through the
 * view-intent helper, keeping the activity start on the UI thread.
 */
package com.galrotro.android.sellactivitydetail.view

import android.content.Context
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal fun CoroutineScope.openExternalUrlUiEffect(
    context: Context,
    url: String,
    onMessage: (SellActivityDetailMessage) -> Unit,
) = launch(Dispatchers.Main) {
    openExternalUrlEffect(
        context = context,
        url = url,
        onMessage = onMessage,
    )
}
