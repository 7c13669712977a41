/*
 * View action holding a list of API errors and passing it unchanged to the summary view's
 * setErrors when invoked.
 */
package com.galrotro.android.ui.presenter.checkout.summary

import com.galrotro.domain.common.model.error.ApiError
import com.galrotro.android.ui.view.checkout.summary.CheckoutSummaryUIView

// ------ Errors
class SetErrorsAction(private val errors: List<ApiError>) : Function1<CheckoutSummaryUIView, Unit> {
    override fun invoke(view: CheckoutSummaryUIView) {
        view.setErrors(errors)
    }
}
