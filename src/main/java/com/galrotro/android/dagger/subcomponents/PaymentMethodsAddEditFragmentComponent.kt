/*
 * Single-purpose component, returned by both payment method activity components, that injects the
 * add/edit fragment.
 */
package com.galrotro.android.dagger.subcomponents

import com.galrotro.android.ui.fragments.PaymentMethodsAddEditFragment

interface PaymentMethodsAddEditFragmentComponent {
    fun inject(fragment: PaymentMethodsAddEditFragment)
}
