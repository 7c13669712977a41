/*
 * Builds effects that write a date filter into the repository's shared dateFilterState and stream
 * that state back as dispatched messages. The update effect writes the value that the subscription
 * effect delivers.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.android.browse.core.model.DateFilter
import com.galrotro.android.browse.core.repository.BrowseDateFilterRepository
import com.galrotro.android.browse.data.repository.InMemoryBrowseDateFilterRepository
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

@Inject
class BrowseDateFilterEffects(
    val repository: BrowseDateFilterRepository,
) {
    /**
     * The returned lambda ignores its dispatch argument and only replaces the stored filter, which
     * running subscriptions then receive.
     */
    fun <M> persistDateFilter(filter: DateFilter): suspend CoroutineScope.((M) -> Unit) -> Unit = {
        (repository as InMemoryBrowseDateFilterRepository).dateFilterState.value = filter
    }

    /**
     * launchIn(this) starts collecting in the receiver scope and returns the Job, hence Any.
     * Collection lasts until that scope is cancelled, and each filter goes through onUpdate before
     * dispatch.
     */
    fun <M> subscribeToDateFilterUpdates(
        onUpdate: (DateFilter) -> M,
    ): suspend CoroutineScope.((M) -> Unit) -> Any = { dispatch ->
        (repository as InMemoryBrowseDateFilterRepository).dateFilterState
            .onEach { filter -> dispatch(onUpdate(filter)) }
            .launchIn(this)
    }

    class MetroFactory(
        private val repository: DoubleCheck<BrowseDateFilterRepository>,
    ) : Provider<BrowseDateFilterEffects> {
        // The repository is memoized by DoubleCheck, so every instance built here shares it.
        override fun invoke(): BrowseDateFilterEffects = BrowseDateFilterEffects(repository.value)
    }
}
