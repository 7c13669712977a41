/*
 * Base presenter for payment method screens, given the factory's main() scheduler, whose
 * subclasses implement reloading, adding, updating, deleting, setting a default and removing a
 * method by token.
 */
package com.galrotro.android.payment

import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.model.checkout.PaymentMethod

abstract class PaymentMethodsPresenter(rxSchedulerFactory: RxSchedulerFactory2) : BasePresenter<PaymentMethodsUiView>(rxSchedulerFactory.main()) {

    abstract fun reload()

    abstract fun delete(paymentMethod: PaymentMethod)

    abstract fun setDefault(paymentMethod: PaymentMethod)

    abstract fun add(paymentMethod: PaymentMethod)

    abstract fun update(paymentMethod: PaymentMethod)

    abstract fun remove(token: String)
}
