/*
 * Turns one ViewModel snapshot into a row model for each payment method, keyed by its token. A row
 * is checked when its token equals selectedToken, and it shows a spinner when its token is in
 * loadingTokens. The selection radio is always shown and recoupment is always off, so the edit
 * menu stays hidden.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.airbnb.epoxy.TypedEpoxyController
import com.galrotro.api.model.checkout.PaymentMethod

class TransferAcceptPaymentMethodsEpoxyController(
    val listener: Listener,
) : TypedEpoxyController<TransferAcceptPaymentMethodsEpoxyController.ViewModel>() {

    interface Listener : TransferAcceptPaymentMethodItemView.Listener

    data class ViewModel(
        val paymentMethods: List<PaymentMethod>,
        val selectedToken: String?,
        val loadingTokens: List<String>,
    )

    init {
        /**
         * Epoxy discards models whose ids repeat, so if two methods share a token only the first
         * is kept.
         */
        setFilterDuplicates(true)
    }

    public override fun buildModels(viewModel: ViewModel) {

        for (paymentMethod in viewModel.paymentMethods) {
            val model = TransferAcceptPaymentMethodItemViewModel_()
            // A payment method with a null token throws here.
            model.id(paymentMethod.token!!)
            model
                .paymentMethod(paymentMethod)
                .checked(paymentMethod.token == viewModel.selectedToken)
                .showSelection(true)
                .recoupment(false)
                .showLoading(viewModel.loadingTokens.contains(paymentMethod.token))
                .listener(listener)
                .addTo(this)
        }
    }
}
