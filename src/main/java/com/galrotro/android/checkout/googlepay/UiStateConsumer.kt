/*
 * Casts each emitted item to GooglePayUiState and sends it to the presenter's view, wrapped in
 * HandleUiUpdate; any other item type throws ClassCastException.
 */
package com.galrotro.android.checkout.googlepay

import com.galrotro.android.checkout.googlepay.GooglePayContract.GooglePayUiState
import io.reactivex.functions.Consumer

class UiStateConsumer<T> constructor(private val presenter: GooglePayPresenterImpl) : Consumer<Any> {

    override fun accept(o: Any?) {
        val googlePayUiState = o as GooglePayUiState
        // Forward the GooglePayUiState to the view
        presenter.sendToView(HandleUiUpdate(googlePayUiState = googlePayUiState))
    }
}
