/*
 * Launches a coroutine on the main dispatcher whose body is a DismissUiEffectScope, so onDismiss
 * runs on the main thread.
 */
package com.galrotro.android.trustsignals.view

import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeMessage

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal class DismissUiEffectCollector(
    private val onDismiss: () -> Unit
) : suspend (CoroutineScope, (BuyerGuaranteeMessage) -> Unit) -> Any {

    /**
     * Returns the launched Job so the caller can cancel it, narrowing the declared Any return
     * type.
     */
    override suspend fun invoke(
        scope: CoroutineScope,
        handler: (BuyerGuaranteeMessage) -> Unit
    ): Job =
        scope.launch(
            context = Dispatchers.Main,
            block = DismissUiEffectScope(handler, onDismiss)
        )
}
