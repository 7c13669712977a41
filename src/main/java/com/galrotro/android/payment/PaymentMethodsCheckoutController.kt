/*
 * Turns a checkout view model into one selectable Epoxy row per payment method, checking the row
 * whose token equals selectedToken and showing a spinner on rows whose tokens appear in
 * loadingTokens; row events go straight to the supplied listener.
 */
package com.galrotro.android.payment

import android.content.Context
import com.galrotro.android.epoxy.SgTypedEpoxyController
import com.galrotro.android.ui.views.payment.PaymentMethodItemView
import com.galrotro.android.ui.views.payment.PaymentMethodItemViewModel_
import com.galrotro.api.model.checkout.PaymentMethod

class PaymentMethodsCheckoutController(
    context: Context,
    val listener: Listener,
) : SgTypedEpoxyController<PaymentMethodsCheckoutController.ViewModel>(context, true) {

    data class ViewModel(
        @JvmField val paymentMethods: List<PaymentMethod>,
        @JvmField val selectedToken: String?,
        @JvmField val loadingTokens: List<String>,
    )

    interface Listener : PaymentMethodItemView.Listener

    override fun buildModels(viewModel: ViewModel) {
        // Each token doubles as the row id, so a method with a null token throws at the !! below.
        viewModel.paymentMethods.forEach {
            PaymentMethodItemViewModel_()
                .id(it.token!!)
                .paymentMethod(it)
                .checked(it.token == viewModel.selectedToken)
                .showSelection(true)
                .recoupment(false)
                .showLoading(viewModel.loadingTokens.contains(it.token))
                .listener(listener)
                .addTo(this)
        }
    }
}
