/*
 * Wraps each UI state in a UiUpdateAction and hands it to the presenter's sendToView.
 */
package com.galrotro.legacy.checkout.presentation

internal class UiStateSender(private val impl: GooglePayPresenterImpl) : (GooglePayContract.GooglePayUiState) -> Unit {
    override fun invoke(uiState: GooglePayContract.GooglePayUiState) {
        impl.sendToView(UiUpdateAction(uiState, impl))
    }
}
