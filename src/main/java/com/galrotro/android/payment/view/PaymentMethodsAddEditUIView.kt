package com.galrotro.android.payment.view

import arrow.core.Option
import com.galrotro.android.mvp.view.UIView
import com.galrotro.api.model.checkout.PaymentMethod
import com.galrotro.api.model.response.BillingInfoResponse

/**
 * The add/edit payment method screen, driven by PaymentMethodsAddEditPresenterImpl while it loads
 * the billing info form.
 */
interface PaymentMethodsAddEditUIView : UIView {
    fun showLoading()

    fun hideLoading()

    fun errorMode(isError: Boolean)

    fun modifyMode()

    /**
     * The form for the billing info, with the email to prefill when one is known.
     */
    fun billingInfoLoaded(billingInfo: BillingInfoResponse, email: Option<String>)

    /**
     * Loading the billing info failed; [method] is the payment method being edited, if any.
     */
    fun networkErrorMode(method: PaymentMethod?)
}
