/*
 * Dagger-generated Factory with empty qualifier and scope metadata; get never returns an object,
 * because throw null raises a NullPointerException.
 */
package com.galrotro.android.dayofevent.transfer.accept;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class TransferAcceptFragmentModule_ProvideTransferAcceptPaymentMethodsPresenterFactory implements Factory {
    @Override
    public final Object get() {
        throw null;
    }
}
