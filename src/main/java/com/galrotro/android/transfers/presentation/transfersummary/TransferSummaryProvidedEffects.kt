/*
 * Declares the effect that finishes a transfer: a suspending block run in a coroutine scope that
 * can dispatch summary messages.
 */
package com.galrotro.android.transfers.presentation.transfersummary

import com.galrotro.oolong.core.effects.ProvidedEffects
import kotlinx.coroutines.CoroutineScope

interface TransferSummaryProvidedEffects : ProvidedEffects {
    fun finishTransfer(): suspend CoroutineScope.(dispatch: (TransferSummaryMessage) -> Unit) -> Any?
}
