/*
 * Coroutine body that calls onLearnMoreClicked once per invocation, usable as a block for
 * CoroutineScope.launch.
 */
package com.galrotro.android.trustsignals.view

import com.galrotro.android.trustsignals.presentation.BuyerGuaranteeMessage

import kotlinx.coroutines.CoroutineScope

internal class LearnMoreUiEffectScope(
    private val handler: (BuyerGuaranteeMessage) -> Unit,
    private val onLearnMoreClicked: () -> Unit
): suspend (CoroutineScope) -> Unit  {

    override suspend fun invoke(scope: CoroutineScope) {
        onLearnMoreClicked()
    }
}
