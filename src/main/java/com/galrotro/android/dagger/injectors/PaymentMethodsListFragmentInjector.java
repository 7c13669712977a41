/*
 * Single-method contract that takes a PaymentMethodsListFragment as the target to inject.
 */
package com.galrotro.android.dagger.injectors;

import com.galrotro.paymentmethodsui.PaymentMethodsListFragment;

public interface PaymentMethodsListFragmentInjector {
    void inject(PaymentMethodsListFragment fragment);
}
