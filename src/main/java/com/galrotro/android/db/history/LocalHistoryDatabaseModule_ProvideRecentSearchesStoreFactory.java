/*
 * Builds the recent-searches store from the local history database and the Rx scheduler factory,
 * without caching, so each call yields a new store.
 */
package com.galrotro.android.db.history;

import com.galrotro.android.db.history.search.RecentsDtoStoreSqldelightImpl;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;

import dagger.internal.Provider;

public abstract class LocalHistoryDatabaseModule_ProvideRecentSearchesStoreFactory implements Provider<RecentsDtoStoreSqldelightImpl> {
    public static RecentsDtoStoreSqldelightImpl provideRecentSearchesStore(final LocalHistoryDatabaseModule localHistoryDatabaseModule, final LocalHistoryDB localHistoryDB, final RxSchedulerFactory2 rxSchedulerFactory) {
        // Each getClass() call only null-checks its argument and throws NullPointerException
        // before the store is constructed.
        localHistoryDatabaseModule.getClass();
        localHistoryDB.getClass();
        rxSchedulerFactory.getClass();
        return new RecentsDtoStoreSqldelightImpl(localHistoryDB, rxSchedulerFactory);
    }
}
