/*
 * Adapts the Sell Transfer Confirmation screen's back callback, resources, coroutine scope, toast
 * state and context to the presentation layer's effect interface. Each interface method forwards
 * to a standalone effect builder function and passes only the dependencies that builder takes.
 */
package com.galrotro.android.selltransferconfirmation.view

import android.content.Context
import android.content.res.Resources
import androidx.compose.runtime.State
import com.galrotro.android.design.compose.component.composite.DesignSystemToastState
import com.galrotro.android.selltransferconfirmation.presentation.SellTransferConfirmationProvidedEffects
import com.galrotro.android.selltransferconfirmation.presentation.TransferConfirmationError
import kotlinx.coroutines.CoroutineScope

/**
 * Exposes platform interfaces as [SellTransferConfirmationProvidedEffects] for the
 * Sell Transfer Confirmation screen.
 */
internal class ScreenProvidedEffects(
    private val onBack: () -> Unit,
    private val resources: Resources,
    private val coroutineScope: CoroutineScope,
    private val toastState: State<DesignSystemToastState>,
    private val context: Context,
    private val copiedMessage: String,
) : SellTransferConfirmationProvidedEffects {

    override fun navigateBack() = navigateBackEffect(onBack = onBack)

    /**
     * Returns the suspend effect built by showErrorToastEffect instead of showing a toast at once.
     * The toast appears only when that effect is run.
     */
    override fun showErrorToast(error: TransferConfirmationError) = showErrorToastEffect(
        error = error,
        resources = resources,
        coroutineScope = coroutineScope,
        toastState = toastState,
    )

    /**
     * Gets the same coroutineScope and toastState as error toasts, so both builders receive one
     * shared toast host.
     */
    override fun copyToClipboard(value: String) = copyToClipboardEffect(
        value = value,
        context = context,
        coroutineScope = coroutineScope,
        copiedMessage = copiedMessage,
        toastState = toastState,
    )

    /**
     * Needs only the context, unlike the toast-based effects.
     */
    override fun openExternalUrl(url: String) = openExternalUrlEffect(url = url, context = context)
}
