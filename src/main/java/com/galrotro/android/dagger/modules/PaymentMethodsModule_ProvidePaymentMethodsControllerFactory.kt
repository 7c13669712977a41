/*
 * Builds the payment methods presenter for Dagger. The static provide method takes the module plus
 * a scheduler factory, auth controller, payment methods store, logger and auto-dispose helper. It
 * then constructs a PaymentMethodsPresenterImpl from the five collaborators, in that order.
 */
package com.galrotro.android.dagger.modules

import com.galrotro.android.contract.AuthController
import com.galrotro.android.contract.Logger
import com.galrotro.android.payment.PaymentMethodsPresenterImpl
import com.galrotro.android.payment.RxPaymentMethodsStore
import com.galrotro.android.rx.DefaultGalroTroAutoDispose
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.paymentmethodsui.PaymentMethodsPresenter
import dagger.internal.DaggerGenerated
import dagger.internal.Factory
import dagger.internal.QualifierMetadata
import dagger.internal.ScopeMetadata

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
class PaymentMethodsModule_ProvidePaymentMethodsControllerFactory : Factory<PaymentMethodsPresenter> {
    override fun get(): PaymentMethodsPresenter {
        throw NullPointerException()
    }

    companion object {
        /**
         * The return type is the concrete PaymentMethodsPresenterImpl rather than the
         * PaymentMethodsPresenter interface named by the Factory type. Any change to the presenter
         * constructor's parameter order must be mirrored in this call.
         */
        @JvmStatic
        fun providePaymentMethodsController(
            module: PaymentMethodsModule,
            schedulerFactory: RxSchedulerFactory2,
            authController: AuthController,
            rxPaymentMethodsStore: RxPaymentMethodsStore,
            logger: Logger,
            autoDispose: DefaultGalroTroAutoDispose,
        ): PaymentMethodsPresenterImpl = PaymentMethodsPresenterImpl(schedulerFactory, authController, rxPaymentMethodsStore, logger, autoDispose)
    }
}
