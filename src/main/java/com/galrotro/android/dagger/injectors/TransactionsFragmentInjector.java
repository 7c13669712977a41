/*
 * Declares one inject method taking a TransactionsFragment as its sole argument.
 */
package com.galrotro.android.dagger.injectors;

import com.galrotro.android.ui.fragments.TransactionsFragment;

public interface TransactionsFragmentInjector {
    void inject(TransactionsFragment fragment);
}
