/*
 * Holds the browse date filter for the whole app as one state flow that starts at DateFilter.None.
 * Because of the single-instance scope, everyone who injects it shares the same flow, so a value
 * set in one place is what every collector sees.
 */
package com.galrotro.android.browse.data.repository

import dev.zacsweers.metro.Provider
import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.browse.core.repository.BrowseDateFilterRepository
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * In-memory, app-scoped date-filter store.
 */
@Inject
@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
public class InMemoryBrowseDateFilterRepository : BrowseDateFilterRepository {
    override val dateFilterState: MutableStateFlow<DateFilter> =
        MutableStateFlow(DateFilter.None)

    /** Builds a new instance on each call; the graph caches it. */
    public object MetroFactory : Provider<InMemoryBrowseDateFilterRepository> {
        override fun invoke(): InMemoryBrowseDateFilterRepository = InMemoryBrowseDateFilterRepository()
    }
}
