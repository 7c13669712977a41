/*
 * Declares one inject method taking a TransferFragment as its sole argument.
 */
package com.galrotro.android.dagger.injectors;

import com.galrotro.android.ui.fragments.TransferFragment;

public interface TransferFragmentInjector {
    void inject(TransferFragment fragment);
}
