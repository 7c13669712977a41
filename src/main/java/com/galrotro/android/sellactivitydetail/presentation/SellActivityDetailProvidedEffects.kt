/*
 * Declares the side effects the sell activity detail screen can request, such as navigation,
 * clipboard, sharing, opening URLs and showing errors. Each method only captures its arguments and
 * returns a suspend lambda. The work happens later, when that lambda is invoked in a
 * CoroutineScope with an onMessage callback that can send SellActivityDetailMessage values back.
 * The interface extends ProvidedEffects.
 */
package com.galrotro.android.sellactivitydetail.presentation

import com.galrotro.android.contract.TransferConfirmationArgs
import com.galrotro.contract.navigation.destination.PayoutNavDestination
import com.galrotro.oolong.core.effects.ProvidedEffects
import kotlinx.coroutines.CoroutineScope

interface SellActivityDetailProvidedEffects : ProvidedEffects {

    /**
     * All effects in this interface share this shape. Calling the method performs nothing by
     * itself; whoever runs the returned lambda decides when the effect happens, and the lambda's
     * Any? result is not tied to a specific type.
     */
    fun copyToClipboard(value: String): suspend CoroutineScope.(onMessage: (SellActivityDetailMessage) -> Unit) -> Any?

    fun navigateBack(): suspend CoroutineScope.(onMessage: (SellActivityDetailMessage) -> Unit) -> Any?

    fun navigateToAddPayoutMethod(args: PayoutNavDestination.Args): suspend CoroutineScope.(onMessage: (SellActivityDetailMessage) -> Unit) -> Any?

    fun navigateToBulkTicketSale(listingId: String): suspend CoroutineScope.(onMessage: (SellActivityDetailMessage) -> Unit) -> Any?

    fun navigateToTransferConfirmation(args: TransferConfirmationArgs): suspend CoroutineScope.(onMessage: (SellActivityDetailMessage) -> Unit) -> Any?

    fun openExternalUrl(url: String): suspend CoroutineScope.(onMessage: (SellActivityDetailMessage) -> Unit) -> Any?

    fun openUrlInChrome(url: String): suspend CoroutineScope.(onMessage: (SellActivityDetailMessage) -> Unit) -> Any?

    fun shareListing(url: String): suspend CoroutineScope.(onMessage: (SellActivityDetailMessage) -> Unit) -> Any?

    fun showDelistError(): suspend CoroutineScope.(onMessage: (SellActivityDetailMessage) -> Unit) -> Any?

    fun showPayoutMethodsError(): suspend CoroutineScope.(onMessage: (SellActivityDetailMessage) -> Unit) -> Any?

    fun showTransferConfirmationError(): suspend CoroutineScope.(onMessage: (SellActivityDetailMessage) -> Unit) -> Any?
}
