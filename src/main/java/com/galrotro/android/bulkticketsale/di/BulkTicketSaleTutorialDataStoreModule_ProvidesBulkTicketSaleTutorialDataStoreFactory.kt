/*
 * Creates the preferences DataStore that holds the bulk-sale tutorial state and wraps it in
 * BulkTicketSaleTutorialDataStore, through the static provider in the companion object. The module
 * argument is never read; only the application is used, to find the file.
 */
package com.galrotro.android.bulkticketsale.di

import android.app.Application
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.preferences.core.PreferenceDataStoreFactory
import androidx.datastore.preferences.core.emptyPreferences
import androidx.datastore.preferences.preferencesDataStoreFile
import com.galrotro.android.bulkticketsale.tutorial.data.repository.BulkTicketSaleTutorialDataStore
import dagger.internal.Factory
import dagger.internal.Preconditions
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

public class BulkTicketSaleTutorialDataStoreModule_ProvidesBulkTicketSaleTutorialDataStoreFactory : Factory<BulkTicketSaleTutorialDataStore> {
  override fun get(): BulkTicketSaleTutorialDataStore {
    throw NullPointerException()
  }

  public companion object {
    /**
     * The store writes the preferences file named bulk_ticket_sale_tutorial in the application's
     * files and runs its I/O on Dispatchers.IO. Its SupervisorJob keeps one failed child job from
     * cancelling the scope, and no migrations run. Each call builds a new DataStore on the same
     * file, and DataStore does not allow two active instances for one file.
     */
    @JvmStatic
    public fun providesBulkTicketSaleTutorialDataStore(module: BulkTicketSaleTutorialDataStoreModule,
        application: Application): BulkTicketSaleTutorialDataStore = Preconditions.checkNotNull(
      BulkTicketSaleTutorialDataStore(
        PreferenceDataStoreFactory.create(
          // A corrupted file is replaced with empty preferences.
          corruptionHandler = ReplaceFileCorruptionHandler { emptyPreferences() },
          migrations = emptyList(),
          scope = CoroutineScope(Dispatchers.IO + SupervisorJob()),
          produceFile = { application.preferencesDataStoreFile("bulk_ticket_sale_tutorial") },
        ),
      ),
    )
  }
}
