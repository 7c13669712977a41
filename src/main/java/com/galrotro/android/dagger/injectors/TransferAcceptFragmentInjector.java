/*
 * Declares a single inject method that accepts a TransferAcceptFragment instance.
 */
package com.galrotro.android.dagger.injectors;

import com.galrotro.android.dayofevent.transfer.accept.TransferAcceptFragment;

public interface TransferAcceptFragmentInjector {
    void inject(TransferAcceptFragment fragment);
}
