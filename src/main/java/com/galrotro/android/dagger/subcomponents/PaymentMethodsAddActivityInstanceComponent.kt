/*
 * Injects PaymentMethodsAddActivity and supplies the add/edit fragment component, whose inject
 * takes PaymentMethodsAddEditFragment.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.ui.activities.PaymentMethodsAddActivity

interface PaymentMethodsAddActivityInstanceComponent {
    fun inject(activity: PaymentMethodsAddActivity)

    fun paymentMethodAddEditFragmentComponent(): PaymentMethodsAddEditFragmentComponent
}
