package com.galrotro.android.dayofevent.history.dagger;

import com.galrotro.android.dayofevent.history.GalroTroTransactionsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory typed to GalroTroTransactionsApi, carrying qualifier and scope metadata.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class TransactionsModule_ProvideTransactionsApiFactory implements Factory<GalroTroTransactionsApi> {
    @Override
    public final Object get() {
        throw null;
    }
}
