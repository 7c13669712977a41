package com.galrotro.android.dagger.subcomponents

internal interface PaymentMethodsAddActivityComponent {
    /**
     * Needs no arguments; the add activity is injected by the instance component, not here.
     */
    fun paymentMethodsAddActivityInstanceComponent(): PaymentMethodsAddActivityInstanceComponent
}
