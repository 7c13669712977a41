// Stand-in for Paging Compose (androidx.paging.compose), which no registry here serves: only what the app calls.
package androidx.paging.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.paging.CombinedLoadStates
import androidx.paging.ItemSnapshotList
import androidx.paging.LoadState
import androidx.paging.LoadStates
import androidx.paging.PagingData
import androidx.paging.PagingDataEvent
import androidx.paging.PagingDataPresenter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

/**
 * The items of a [Flow] of [PagingData], held in Compose state so that a lazy list reading them
 * recomposes when pages land or load states change. Obtained from [collectAsLazyPagingItems].
 */
class LazyPagingItems<T : Any> internal constructor(
    private val flow: Flow<PagingData<T>>,
) {
    private val presenter = object : PagingDataPresenter<T>(Dispatchers.Main) {
        override suspend fun presentPagingDataEvent(event: PagingDataEvent<T>) {
            updateItemSnapshotList()
        }
    }

    /** The items loaded so far, with null placeholders counted before and after them. */
    var itemSnapshotList by mutableStateOf(presenter.snapshot())
        private set

    /** The number of items, placeholders included. */
    val itemCount: Int
        get() = itemSnapshotList.size

    /** The latest load states; refresh starts as Loading until the first state arrives. */
    var loadState by mutableStateOf(INITIAL_LOAD_STATES)
        private set

    /** Returns the item at [index] (null for a placeholder) and tells the pager it was accessed. */
    operator fun get(index: Int): T? {
        presenter[index]
        return itemSnapshotList[index]
    }

    /** Returns the item at [index] without triggering any load. */
    fun peek(index: Int): T? = itemSnapshotList[index]

    /** Retries the loads that failed. */
    fun retry() {
        presenter.retry()
    }

    /** Reloads the data from the start. */
    fun refresh() {
        presenter.refresh()
    }

    private fun updateItemSnapshotList() {
        itemSnapshotList = presenter.snapshot()
    }

    internal suspend fun collectPagingData() {
        flow.collectLatest { pagingData -> presenter.collectFrom(pagingData) }
    }

    internal suspend fun collectLoadState() {
        presenter.loadStateFlow.collect { states ->
            if (states != null) loadState = states
        }
    }

    internal suspend fun collectPagesUpdated() {
        presenter.onPagesUpdatedFlow.collect { updateItemSnapshotList() }
    }

    private companion object {
        private val NOT_LOADING = LoadState.NotLoading(endOfPaginationReached = false)
        val INITIAL_LOAD_STATES = CombinedLoadStates(
            refresh = LoadState.Loading,
            prepend = NOT_LOADING,
            append = NOT_LOADING,
            source = LoadStates(LoadState.Loading, NOT_LOADING, NOT_LOADING),
            mediator = null,
        )
    }
}

/**
 * Collects this flow of [PagingData] while the call site is in the composition and returns the
 * [LazyPagingItems] that show it. A new receiver starts a new collection.
 */
@Composable
fun <T : Any> Flow<PagingData<T>>.collectAsLazyPagingItems(): LazyPagingItems<T> {
    val items = remember(this) { LazyPagingItems(this) }
    LaunchedEffect(items) {
        launch { items.collectLoadState() }
        launch { items.collectPagesUpdated() }
        items.collectPagingData()
    }
    return items
}
