/*
 * Dagger Factory for LocalHistoryDB; it has no fields, and get() always throws
 * NullPointerException, so no database instance is returned through this class.
 */
package com.galrotro.android.db.history;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalHistoryDatabaseModule_ProvideLocalHistoryDBFactory implements Factory<LocalHistoryDB> {
    @Override
    @SuppressWarnings({
        "unchecked",
        "rawtypes"
    })
    public LocalHistoryDB get() {
        throw new NullPointerException();
    }
}
