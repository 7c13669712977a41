package com.galrotro.android.browse.presentation

import com.galrotro.android.browse.core.repository.BrowseCityLocationRepository
import com.galrotro.android.browse.data.repository.InMemoryBrowseCityLocationRepository
import com.galrotro.domain.common.model.BrowseCityLocation

import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.internal.DoubleCheck

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Both effects cast the repository to InMemoryBrowseCityLocationRepository when they run, so any
 * other implementation throws ClassCastException.
 */
class BrowseLocationEffects(
  private val repository: BrowseCityLocationRepository
) {

  /** Returns an effect that writes [location] to the in-memory repository. */
  fun persistLocation(location: BrowseCityLocation): suspend CoroutineScope.((Any?) -> Unit) -> Unit =
    { (repository as InMemoryBrowseCityLocationRepository).updateLocation(location) }

  /** Returns an effect that dispatches the result of [onUpdate] for every distinct location
   * emitted by the repository; the collector is launched in the effect's scope. */
  fun <M> subscribeToLocationUpdates(
    onUpdate: (BrowseCityLocation) -> M
  ): suspend CoroutineScope.((M) -> Unit) -> Job {
    // distinctUntilChanged drops consecutive equal locations, so persisting the same location
    // again dispatches nothing. Cancelling the returned Job or the effect scope stops collection.
    return { dispatch ->
      (repository as InMemoryBrowseCityLocationRepository).observeLocation()
        .filterNotNull()
        .distinctUntilChanged()
        .onEach { location -> dispatch(onUpdate(location)) }
        .launchIn(this)
    }
  }

  class MetroFactory(
    private val repository: DoubleCheck<BrowseCityLocationRepository>
  ) : Provider<BrowseLocationEffects> {
    override fun invoke(): BrowseLocationEffects {
      // DoubleCheck returns one memoized repository, so every instance built here shares it.
      return BrowseLocationEffects(repository.value)
    }
  }
}
