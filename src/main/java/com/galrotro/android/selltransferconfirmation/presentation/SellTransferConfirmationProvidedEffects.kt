/*
 * Declares the side effects the sell transfer confirmation screen can ask for: navigating back,
 * opening an external URL, copying a value to the clipboard and showing an error toast.
 */
package com.galrotro.android.selltransferconfirmation.presentation

import com.galrotro.oolong.core.effects.ProvidedEffects
import kotlinx.coroutines.CoroutineScope

interface SellTransferConfirmationProvidedEffects : ProvidedEffects {
    /**
     * Each method returns a suspending effect rather than acting directly; the effect runs in a
     * CoroutineScope and receives a callback for sending SellTransferConfirmationMessage values
     * back.
     */
    fun navigateBack(): suspend CoroutineScope.((SellTransferConfirmationMessage) -> Unit) -> Any?
    fun openExternalUrl(url: String): suspend CoroutineScope.((SellTransferConfirmationMessage) -> Unit) -> Any?
    fun copyToClipboard(value: String): suspend CoroutineScope.((SellTransferConfirmationMessage) -> Unit) -> Any?
    fun showErrorToast(error: TransferConfirmationError): suspend CoroutineScope.((SellTransferConfirmationMessage) -> Unit) -> Any?
}
