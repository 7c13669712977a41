/*
 * Factory implementation typed to TransactionsApi, so the Dagger graph can use it as the source of
 * a TransactionsApi wherever that type is requested through a Provider.
 */
package com.galrotro.android.dayofevent.history.dagger;

import com.galrotro.android.transactions.data.api.TransactionsApi;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

/**
 * Dagger factory typed to TransactionsApi, carrying qualifier and scope metadata.
 */
@QualifierMetadata
@ScopeMetadata
@DaggerGenerated
public final class TransactionsModule_ProvideTransactionsApiFactory implements Factory<TransactionsApi> {
    @Override
    public final TransactionsApi get() {
        throw null;
    }
}
