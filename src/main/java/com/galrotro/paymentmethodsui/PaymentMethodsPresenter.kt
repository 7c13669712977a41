/*
 * Sets the presenter contract for the payment methods screen, bound to PaymentMethodsUiView and a
 * scheduler, with operations to reload the list and to add, update, set default, delete or remove
 * an entry.
 */
package com.galrotro.paymentmethodsui

import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.api.model.checkout.PaymentMethod
import io.reactivex.Scheduler

abstract class PaymentMethodsPresenter(
    scheduler: Scheduler,
) : BasePresenter<PaymentMethodsUiView>(scheduler) {
    abstract fun reload()

    abstract fun update(paymentMethod: PaymentMethod)

    /**
     * Unlike the other entry operations, this takes only a token string instead of a
     * PaymentMethod.
     */
    abstract fun remove(token: String)

    abstract fun setDefault(paymentMethod: PaymentMethod)

    abstract fun delete(paymentMethod: PaymentMethod)

    abstract fun add(paymentMethod: PaymentMethod)
}
