/*
 * Wraps each effect of the sell activity detail screen in a UnitEffect lambda that closes over its
 * Context, callbacks, arguments, coroutine scope or toast state. The lambda's own parameter,
 * passed on as `it`, goes to the matching effect function, so no intent, navigation or toast
 * happens when a builder is called. The effect functions do not share an argument order: some take
 * `it` first and some last, so check each call when changing a signature.
 */
package com.galrotro.android.sellactivitydetail.view

import android.content.Context
import androidx.compose.runtime.State
import com.galrotro.android.contract.TransferConfirmationArgs
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.contract.navigation.destination.PayoutNavDestination
import kotlinx.coroutines.CoroutineScope

// Effect builders for ScreenProvidedEffects: each captures its values and runs the matching
// effect only when the presenter runs the returned block.

internal fun navigateBackEffect(onBackClicked: () -> Unit): UnitEffect = { navigateBackEffect(it, onBackClicked) }

/**
 * The share text is captured as passed; the context is used only when the effect runs.
 */
internal fun shareListingEffect(context: Context, data: String): UnitEffect = { shareListingUiEffect(context, data, it) }

/**
 * The builder takes eventId first, but the effect function receives it last, after the callback.
 */
internal fun navigateToBulkTicketSaleEffect(
    eventId: String,
    onNavigateToBulkTicketSale: (String) -> Unit,
): UnitEffect = { navigateToBulkTicketSaleEffect(it, onNavigateToBulkTicketSale, eventId) }

/**
 * Same capture as the Chrome variant below; only the effect function that opens the url differs.
 */
internal fun openExternalUrlEffect(context: Context, data: String): UnitEffect = { openExternalUrlUiEffect(context, data, it) }

/**
 * Builds the block that hands the url to the Chrome-specific opener rather than the generic
 * external one.
 */
internal fun openUrlInChromeEffect(context: Context, data: String): UnitEffect = { openUrlInChromeUiEffect(context, data, it) }

/**
 * args are captured when the builder is called, so the destination gets those values even if
 * screen state changes before the effect runs.
 */
internal fun navigateToAddPayoutMethodEffect(
    onNavigateToAddPayoutMethod: (PayoutNavDestination.Args) -> Unit,
    args: PayoutNavDestination.Args,
): UnitEffect = { navigateToAddPayoutMethodEffect(it, onNavigateToAddPayoutMethod, args) }

/**
 * Unlike the other navigation builders, this effect function takes the callback first and `it`
 * last.
 */
internal fun navigateToTransferConfirmationEffect(
    onNavigateToTransferConfirmation: (TransferConfirmationArgs) -> Unit,
    args: TransferConfirmationArgs,
): UnitEffect = { navigateToTransferConfirmationUiEffect(onNavigateToTransferConfirmation, args, it) }

// The toasts are shown on the screen's coroutineScope, not on the effect's own scope.

internal fun showDelistErrorEffect(
    coroutineScope: CoroutineScope,
    delistErrorMessage: String,
    toastState: State<DesignSystemToastState>,
): UnitEffect = { coroutineScope.showDelistErrorEffect(delistErrorMessage, toastState, it) }

/**
 * Passes both the screen's scope and the effect's receiver scope as `this`, so the effect function
 * gets two scopes.
 */
internal fun showPayoutMethodsErrorEffect(
    coroutineScope: CoroutineScope,
    payoutMethodsErrorMessage: String,
    toastState: State<DesignSystemToastState>,
): UnitEffect = { showPayoutMethodsErrorUiEffect(coroutineScope, payoutMethodsErrorMessage, toastState, this, it) }

/**
 * Same shape as the payout methods error builder: screen scope, message, toast state, receiver
 * scope, then `it`.
 */
internal fun showTransferConfirmationErrorEffect(
    coroutineScope: CoroutineScope,
    transferErrorMessage: String,
    toastState: State<DesignSystemToastState>,
): UnitEffect = { showTransferConfirmationErrorUiEffect(coroutineScope, transferErrorMessage, toastState, this, it) }
