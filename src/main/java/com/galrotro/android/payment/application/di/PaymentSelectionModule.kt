/*
 * Dagger module that holds the acceptance delegate given at construction; its nested abstract
 * module declares no bindings.
 */
package com.galrotro.android.payment.application.di

import com.galrotro.android.payment.domain.boundary.PaymentSelectionAcceptanceDelegate
import dagger.Module

@Module
class PaymentSelectionModule(
    @JvmField val paymentSelectionAcceptanceDelegate: PaymentSelectionAcceptanceDelegate,
) {

    @Module
    abstract class PaymentSelectionAbstractModule
}
