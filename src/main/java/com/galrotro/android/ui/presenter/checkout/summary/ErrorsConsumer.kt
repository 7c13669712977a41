/*
 * Reacts to a list of API errors by first signalling the interactor's global error, then passing
 * the list to the view.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.domain.common.model.error.ApiError
import io.reactivex.functions.Consumer
import kotlin.Unit

/**
 * Consumes errors
 */
class ErrorsConsumer(
    private val presenter: CheckoutSummaryPresenterImpl
) : Consumer<List<ApiError>> {
    override fun accept(errors: List<ApiError>) {
        // The signal carries no data, only Unit.
        presenter.checkoutInteractor.globalError.accept(Unit)
        presenter.sendToView(SetErrorsAction(errors))
    }
}
