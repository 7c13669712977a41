/*
 * Coroutine body that calls onDismiss once each time it is invoked, usable as a launch block.
 */
package com.galrotro.android.trustsignals.view

import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeMessage

import kotlinx.coroutines.CoroutineScope

internal class DismissUiEffectScope(
    private val handler: (BuyerGuaranteeMessage) -> Unit,
    private val onDismiss: () -> Unit
): suspend (CoroutineScope) -> Unit  {

    override suspend fun invoke(scope: CoroutineScope) {
        onDismiss()
    }
}
