/*
 * Injects the payment methods activity and inherits the list fragment's Injector. It also returns
 * the add/edit fragment component, the same type that PaymentMethodsAddActivityInstanceComponent
 * returns.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.ui.activities.PaymentMethodsActivity
import com.galrotro.paymentmethodsui.PaymentMethodsListFragment

interface PaymentMethodActivityComponent : PaymentMethodsListFragment.Injector {
    fun inject(activity: PaymentMethodsActivity)

    fun newPaymentMethodsAddEditFragmentComponent(): PaymentMethodsAddEditFragmentComponent
}
