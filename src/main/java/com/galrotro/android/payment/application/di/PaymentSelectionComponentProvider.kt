/*
 * Hands out a PaymentSelectionComponent through a single method.
 */
package com.galrotro.android.payment.application.di

interface PaymentSelectionComponentProvider {

    fun providePaymentSelectionComponent(): PaymentSelectionComponent
}
