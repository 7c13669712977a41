package com.galrotro.android.ui.presenter.checkout.summary

import io.reactivex.functions.Consumer
import kotlin.Unit

/**
 * Consumes errors
 */
class ErrorsConsumer(
    private val presenter: CheckoutSummaryPresenterImpl
) : Consumer<List<*>> {
    override fun accept(errors: List<*>) {
        // Signals the global error before the errors themselves reach the view.
        presenter.checkoutInteractor.globalError.accept(Unit)
        presenter.sendToView(SetErrorsAction(errors))
    }
}
