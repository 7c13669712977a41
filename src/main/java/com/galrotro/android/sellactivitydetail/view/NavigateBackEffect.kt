/*
 * Launches a coroutine that runs the back-navigation callback and returns its Job.
 */
package com.galrotro.android.sellactivitydetail.view

import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailMessage
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Dispatchers.Main overrides the receiver scope's dispatcher, so the callback always runs on the
 * main thread.
 */
internal fun CoroutineScope.navigateBackEffect(
    message: (SellActivityDetailMessage) -> Unit,
    onBackClicked: () -> Unit,
) = launch(Dispatchers.Main) {
    onBackClicked()
}
