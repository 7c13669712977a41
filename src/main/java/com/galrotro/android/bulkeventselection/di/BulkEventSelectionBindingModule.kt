/*
 * Binds the repository interface to BulkEventSelectionRepositoryImpl in the app-scoped graph.
 * Anything asking for the interface gets the injected implementation.
 */
package com.galrotro.android.bulkeventselection.di

import com.galrotro.android.bulkeventselection.core.repository.BulkEventSelectionRepository
import com.galrotro.android.bulkeventselection.data.repository.BulkEventSelectionRepositoryImpl
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provides

@ContributesTo(AppScope::class)
@BindingContainer
class BulkEventSelectionBindingModule {
    @Provides
    fun provideBulkEventSelectionRepository(
        repository: BulkEventSelectionRepositoryImpl,
    ): BulkEventSelectionRepository = repository
}
