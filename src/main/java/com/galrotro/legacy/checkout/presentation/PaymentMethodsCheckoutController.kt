/*
 * Builds the Epoxy checkout payment list from an optional Affirm option and a ViewModel of saved
 * methods. A present Affirm model is added first under a fixed id. One item per payment method
 * then follows in list order. Every model shares one listener that handles both item and Affirm
 * callbacks.
 */
package com.galrotro.legacy.checkout.presentation

import android.content.Context
import com.galrotro.android.epoxy.SgTyped2EpoxyController
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.paymentmethodsui.AffirmPaymentOptionView
import com.galrotro.paymentmethodsui.AffirmPaymentOptionViewModel_
import com.galrotro.paymentmethodsui.PaymentMethodItemView
import com.galrotro.paymentmethodsui.PaymentMethodItemViewModel_

internal class PaymentMethodsCheckoutController(
    context: Context,
    val listener: Listener?
) : SgTyped2EpoxyController<AffirmPaymentOptionView.ViewModel, PaymentMethodsCheckoutController.ViewModel>(context) {

    override fun buildModels(
        affirmOptionView: AffirmPaymentOptionView.ViewModel?,
        paymentMethodsData: ViewModel
    ) {

        if (affirmOptionView != null) {
            val affirmModel = AffirmPaymentOptionViewModel_()
            affirmModel.id("affirm_payment_option")
            affirmModel.listener(listener)
            add(affirmModel)
        }

        paymentMethodsData.paymentMethods.forEach { paymentMethod ->
            val itemModel = PaymentMethodItemViewModel_()
            itemModel.paymentMethod(paymentMethod)
            // Each method needs a non-null token, used as its model id; a null token throws here.
            itemModel.id(paymentMethod.token!!)
            // Checked only when the selection is a Card whose method has this token; any other
            // selection leaves every row unchecked.
            itemModel.checked(paymentMethod.token == ((paymentMethodsData.selectedToken as? SelectedCheckoutMethod.Card)?.paymentMethod?.token))
            itemModel.showSelection(true)
            itemModel.recoupment(false)
            itemModel.showLoading(paymentMethodsData.loadingTokens.contains(paymentMethod.token!!))
            itemModel.listener(listener)
            add(itemModel)
        }
    }

    data class ViewModel(
        val paymentMethods: List<PaymentMethod>,
        val selectedToken: SelectedCheckoutMethod?,
        val loadingTokens: List<String>
    )

    internal interface Listener :
        PaymentMethodItemView.Listener,
        AffirmPaymentOptionView.Listener
}
