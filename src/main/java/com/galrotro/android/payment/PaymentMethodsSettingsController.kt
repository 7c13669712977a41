/*
 * Builds one Epoxy row per saved payment method for the settings list, without selection controls,
 * showing a spinner on rows whose token is in the loading set and forwarding row events to the
 * listener.
 */
package com.galrotro.android.payment

import android.content.Context
import com.galrotro.android.epoxy.SgTypedEpoxyController
import com.galrotro.android.ui.views.payment.PaymentMethodItemView
import com.galrotro.android.ui.views.payment.PaymentMethodItemViewModel_
import com.galrotro.api.model.checkout.PaymentMethod

class PaymentMethodsSettingsController(
    context: Context,
    val listener: Listener,
) : SgTypedEpoxyController<PaymentMethodsSettingsController.ViewModel>(context, true) {

    data class ViewModel(
        @JvmField val paymentMethods: List<PaymentMethod>,
        @JvmField val loadingTokens: Set<String>,
    )

    interface Listener : PaymentMethodItemView.Listener

    override fun buildModels(viewModel: ViewModel) {
        // The token is the row id, so every listed method needs a non-null token or the !! throws.
        viewModel.paymentMethods.forEach {
            PaymentMethodItemViewModel_()
                .id(it.token!!)
                .paymentMethod(it)
                .showSelection(false)
                .recoupment(false)
                .showLoading(viewModel.loadingTokens.contains(it.token))
                .listener(listener)
                .addTo(this)
        }
    }
}
