package com.galrotro.android.browse.presentation

import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.browse.core.repository.BrowseDateFilterRepository
import com.galrotro.android.browse.data.repository.InMemoryBrowseDateFilterRepository
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Inject
class BrowseDateFilterEffects(
    val repository: BrowseDateFilterRepository,
) {
    /**
     * The repository must be an InMemoryBrowseDateFilterRepository, or the cast throws
     * ClassCastException.
     */
    fun persistDateFilter(filter: DateFilter): suspend CoroutineScope.((Any) -> Unit) -> Unit = {
        (repository as InMemoryBrowseDateFilterRepository).dateFilterState.value = filter
    }

    /**
     * Collection runs in the receiving scope until it is cancelled, and equal consecutive filters
     * are dispatched only once.
     */
    fun subscribeToDateFilterUpdates(
        onUpdate: (DateFilter) -> Any,
    ): suspend CoroutineScope.((Any) -> Unit) -> Any = { dispatch ->
        (repository as InMemoryBrowseDateFilterRepository).dateFilterState
            .onEach { filter -> dispatch(onUpdate(filter)) }
            .launchIn(this)
    }
}
