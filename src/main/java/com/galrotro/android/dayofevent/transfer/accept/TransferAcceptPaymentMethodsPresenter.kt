/*
 * Declares the add, set-default and delete actions for the payment-method screen, which subclasses
 * implement. It hands BasePresenter the main scheduler taken from the second scheduler factory.
 */
package com.galrotro.android.dayofevent.transfer.accept

import com.galrotro.android.mvp.presenter.BasePresenter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.api.model.checkout.PaymentMethod

abstract class TransferAcceptPaymentMethodsPresenter(
    rxSchedulerFactory: RxSchedulerFactory,
    rxSchedulerFactory2: RxSchedulerFactory2,
) : BasePresenter<TransferAcceptPaymentMethodsUiView>(rxSchedulerFactory2.main()) {
    abstract fun add(paymentMethod: PaymentMethod)
    abstract fun setDefault(paymentMethod: PaymentMethod)
    abstract fun delete(paymentMethod: PaymentMethod)
}
