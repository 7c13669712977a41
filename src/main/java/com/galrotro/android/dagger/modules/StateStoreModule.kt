package com.galrotro.android.dagger.modules

import android.content.Context
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2
import com.galrotro.android.state.SgStateStore
import com.galrotro.android.state.StateStore
import com.galrotro.android.state.StateStoreDisk
import com.galrotro.android.state.StateStoreIdProvider
import com.galrotro.android.state.StateStoreMemory
import com.galrotro.android.state.StateStoredIdPersistence
import dagger.Module
import dagger.Provides
import java.io.File
import javax.inject.Named

/**
 * Activity state is kept in memory and copied to a disk cache, so it survives process death; the
 * state saver reads memory first and falls back to disk.
 */
@Module
public class StateStoreModule {

    /**
     * An evicted state is not lost: SgStateStore has already queued its disk copy.
     */
    @Provides
    @Named(MEMORY)
    public fun provideStateStoreMemory(): StateStore = StateStoreMemory { _, _ -> }

    @Provides
    @Named(DISK)
    public fun provideStateStoreDisk(context: Context, crashReporter: CrashReporter): StateStore =
        StateStoreDisk(File(context.cacheDir, DISK_DIRECTORY), crashReporter)

    @Provides
    public fun provideStateSaver(
        @Named(MEMORY) memoryCache: StateStore,
        @Named(DISK) diskCache: StateStore,
        rxSchedulerFactory: RxSchedulerFactory2,
        crashReporter: CrashReporter,
    ): StateStore = SgStateStore(memoryCache, diskCache, rxSchedulerFactory, crashReporter)

    @Provides
    public fun provideStateStoreIndexProvider(persistence: StateStoredIdPersistence): StateStoreIdProvider =
        StateStoreIdProvider(persistence)

    public companion object {
        public const val MEMORY: String = "state_store_memory"
        public const val DISK: String = "state_store_disk"

        /** Folder under the cache directory holding the disk cache and its journal. */
        public const val DISK_DIRECTORY: String = "state_store"
    }
}
