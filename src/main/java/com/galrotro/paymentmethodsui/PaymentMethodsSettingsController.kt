/*
 * Builds the settings list of payment methods for Epoxy. It creates one row model per method,
 * using the token as the id, shows a spinner for tokens in loadingTokens, and gives every row the
 * same listener.
 */
package com.galrotro.paymentmethodsui

import android.content.Context
import com.galrotro.android.epoxy.SgTypedEpoxyController
import com.galrotro.api.model.checkout.PaymentMethod

public class PaymentMethodsSettingsController(
    context: Context,
    val listener: PaymentMethodItemView.Listener
) : SgTypedEpoxyController<PaymentMethodsSettingsController.ViewModel>(context, true) {

    override fun buildModels(viewModel: ViewModel) {
        viewModel.paymentMethods.forEach { paymentMethod ->
            val model = PaymentMethodItemViewModel_()
            // A null token throws here.
            model.assignId(paymentMethod.token!!)
            model.paymentMethod(paymentMethod)
            // With loadingTokens {"t1"}, only the row whose token is t1 shows the spinner.
            model.showLoading(viewModel.loadingTokens.contains(paymentMethod.token))
            model.listener(listener)
            add(model)
        }
    }

    public interface Listener : PaymentMethodItemView.Listener

    data class ViewModel(
        val paymentMethods: List<PaymentMethod>,
        val loadingTokens: Set<String>
    )
}
