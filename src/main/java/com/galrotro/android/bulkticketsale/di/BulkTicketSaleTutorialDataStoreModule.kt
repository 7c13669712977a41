/*
 * Registers in the app scope a preferences-backed tutorial data store and the repository built on
 * it, each marked single-instance for that scope. The repository needs the data store and a
 * Logger, which are resolved first and then passed in. The nested factory classes carry out that
 * resolution by calling each Provider and handing the results to the module's private provider
 * functions.
 */
package com.galrotro.android.bulkticketsale.di

import android.app.Application
import androidx.datastore.preferences.preferencesDataStoreFile
import com.galrotro.android.bulkticketsale.tutorial.data.repository.BulkTicketSaleTutorialDataStore
import com.galrotro.android.bulkticketsale.tutorial.data.repository.SmartPricingTutorialRepositoryImpl
import com.galrotro.android.contract.Logger
import com.galrotro.android.datastore.ProcessPreferencesDataStores
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn
import dev.zacsweers.metro.Provider

@ContributesTo(AppScope::class)
public class BulkTicketSaleTutorialDataStoreModule {

    /**
     * The file name fixes where the tutorial preferences are stored on disk, so renaming it points
     * to a new file and leaves earlier saved values unread.
     */
    @Provides
    @SingleIn(AppScope::class)
    private fun providesBulkTicketSaleTutorialDataStore(application: Application): BulkTicketSaleTutorialDataStore =
        BulkTicketSaleTutorialDataStore(
            dataStore = ProcessPreferencesDataStores.get(
                application.preferencesDataStoreFile("bulk_ticket_sale_tutorial_preferences")
            )
        )

    /**
     * Takes the data store provided above, so the repository reads and writes the same preferences
     * file.
     */
    @Provides
    @SingleIn(AppScope::class)
    private fun providesBulkTicketSaleTutorialRepository(
        dataStore: BulkTicketSaleTutorialDataStore,
        logger: Logger,
    ): SmartPricingTutorialRepositoryImpl = SmartPricingTutorialRepositoryImpl(
        tutorialDataStore = dataStore,
        logger = logger,
    )

    public class ProvidesBulkTicketSaleTutorialDataStoreMetroFactory(
        @JvmField public val instance: BulkTicketSaleTutorialDataStoreModule,
        @JvmField public val application: Provider<Application>,
    ) : Provider<BulkTicketSaleTutorialDataStore> {
        // Resolves the application Provider on every call and does no caching of its own.
        override fun invoke(): BulkTicketSaleTutorialDataStore =
            instance.providesBulkTicketSaleTutorialDataStore(application())
    }

    internal class ProvidesBulkTicketSaleTutorialRepositoryMetroFactory(
        @JvmField public val instance: BulkTicketSaleTutorialDataStoreModule,
        @JvmField val dataStore: Provider<BulkTicketSaleTutorialDataStore>,
        @JvmField val logger: Provider<Logger>,
    ) : Provider<SmartPricingTutorialRepositoryImpl> {
        /**
         * Resolves both Providers on every call, data store first and then logger, in argument
         * order.
         */
        override fun invoke(): SmartPricingTutorialRepositoryImpl =
            instance.providesBulkTicketSaleTutorialRepository(dataStore(), logger())
    }
}
