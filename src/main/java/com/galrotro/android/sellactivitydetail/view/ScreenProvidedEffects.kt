/*
 * Implements SellActivityDetailProvidedEffects by forwarding each request to a matching top-level
 * builder and returning the UnitEffect it produces. Navigation callbacks, a Context, a
 * CoroutineScope, a toast state holder and the user-facing messages are fixed at construction.
 * Each builder receives only the subset it needs. The clipboard effect and the three error effects
 * all share the same scope and toast state, so their toasts go through one holder.
 */
package com.galrotro.android.sellactivitydetail.view

import android.content.Context
import androidx.compose.runtime.State
import com.galrotro.android.contract.TransferConfirmationArgs
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.sellactivitydetail.presentation.SellActivityDetailProvidedEffects
import com.galrotro.contract.navigation.destination.PayoutNavDestination
import kotlinx.coroutines.CoroutineScope

/**
 * Every override is a pure pass-through, so behaviour lives entirely in the *Effect builder
 * functions.
 */
internal class ScreenProvidedEffects(
    private val onNavigateToBulkTicketSale: (String) -> Unit,
    private val onNavigateToTransferConfirmation: (TransferConfirmationArgs) -> Unit,
    private val onNavigateToAddPayoutMethod: (PayoutNavDestination.Args) -> Unit,
    private val onBackClicked: () -> Unit,
    private val context: Context,
    private val coroutineScope: CoroutineScope,
    private val copiedMessage: String,
    private val toastState: State<DesignSystemToastState>,
    private val delistErrorMessage: String,
    private val payoutMethodsErrorMessage: String,
    private val transferErrorMessage: String,
) : SellActivityDetailProvidedEffects {

    override fun navigateBack(): UnitEffect {
        return navigateBackEffect(
            onBackClicked = onBackClicked,
        )
    }

    /**
     * Only copyToClipboard combines the Context with the toast pieces, since it needs both the
     * system clipboard and a confirmation toast showing copiedMessage.
     */
    override fun copyToClipboard(text: String): UnitEffect {
        return copyToClipboardEffect(
            context = context,
            text = text,
            coroutineScope = coroutineScope,
            copiedMessage = copiedMessage,
            toastState = toastState,
        )
    }

    override fun shareListing(data: String): UnitEffect {
        return shareListingEffect(
            context = context,
            data = data,
        )
    }

    override fun navigateToBulkTicketSale(eventId: String): UnitEffect {
        return navigateToBulkTicketSaleEffect(
            eventId = eventId,
            onNavigateToBulkTicketSale = onNavigateToBulkTicketSale,
        )
    }

    override fun openExternalUrl(data: String): UnitEffect {
        return openExternalUrlEffect(
            context = context,
            data = data,
        )
    }

    override fun openUrlInChrome(data: String): UnitEffect {
        return openUrlInChromeEffect(
            context = context,
            data = data,
        )
    }

    /**
     * The payout and transfer navigation effects both rename the incoming data to args and pass it
     * on unchanged.
     */
    override fun navigateToAddPayoutMethod(
        data: PayoutNavDestination.Args,
    ): UnitEffect {
        return navigateToAddPayoutMethodEffect(
            onNavigateToAddPayoutMethod = onNavigateToAddPayoutMethod,
            args = data,
        )
    }

    override fun navigateToTransferConfirmation(
        data: TransferConfirmationArgs,
    ): UnitEffect {
        return navigateToTransferConfirmationEffect(
            onNavigateToTransferConfirmation = onNavigateToTransferConfirmation,
            args = data,
        )
    }

    /**
     * The three error effects differ only in which message they pass.
     */
    override fun showDelistError(): UnitEffect {
        return showDelistErrorEffect(
            coroutineScope = coroutineScope,
            delistErrorMessage = delistErrorMessage,
            toastState = toastState,
        )
    }

    override fun showPayoutMethodsError(): UnitEffect {
        return showPayoutMethodsErrorEffect(
            coroutineScope = coroutineScope,
            payoutMethodsErrorMessage = payoutMethodsErrorMessage,
            toastState = toastState,
        )
    }

    override fun showTransferConfirmationError(): UnitEffect {
        return showTransferConfirmationErrorEffect(
            coroutineScope = coroutineScope,
            transferErrorMessage = transferErrorMessage,
            toastState = toastState,
        )
    }
}
