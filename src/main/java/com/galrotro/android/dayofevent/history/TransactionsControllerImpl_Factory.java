package com.galrotro.android.dayofevent.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory for TransactionsControllerImpl, carrying scope and qualifier metadata.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TransactionsControllerImpl_Factory implements Factory<TransactionsControllerImpl> {
    @Override
    public final Object get() {
        throw null;
    }
}
