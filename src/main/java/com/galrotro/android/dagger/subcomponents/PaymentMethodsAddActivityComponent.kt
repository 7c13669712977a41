/*
 * Has no inject method itself; callers first fetch the instance component, which injects the add
 * activity.
 */
package com.galrotro.android.dagger.subcomponents

interface PaymentMethodsAddActivityComponent {
    fun paymentMethodsAddActivityInstanceComponent(): PaymentMethodsAddActivityInstanceComponent
}
