/*
 * Declares one inject method taking a PaymentMethodsAddEditFragment as its sole argument.
 */
package com.galrotro.android.dagger.injectors;

import com.galrotro.android.ui.fragments.PaymentMethodsAddEditFragment;

public interface PaymentMethodsAddEditFragmentInjector {
    void inject(PaymentMethodsAddEditFragment fragment);
}
