/*
 * Keeps a browse city location in memory and exposes it as a flow that stays silent until a value
 * has been resolved. The first call to observeLocation starts one background collection of city
 * location results, turning failures into null and successes into browse locations, and passes
 * each through updateLocation. updateLocation writes the shared state with a compare-and-set retry
 * loop, so concurrent writers do not overwrite each other. A nested factory builds the repository
 * from providers.
 */
package com.galrotro.android.browse.data.repository

import dev.zacsweers.metro.Provider
import com.galrotro.android.browse.core.repository.BrowseCityLocationRepository
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.domain.common.model.BrowseCityLocation
import com.galrotro.domain.common.model.toBrowseCityLocation
import com.galrotro.location.core.logic.ObserveCityLocationUpdatesLogic
import com.galrotro.location.data.repository.LocationRepositoryImpl
import dev.zacsweers.metro.Inject
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

@Inject
public class InMemoryBrowseCityLocationRepository(
    private val observeCityLocationUpdatesLogic: ObserveCityLocationUpdatesLogic,
    dispatcher: IoDispatcher,
) : BrowseCityLocationRepository {
    /**
     * Starting as Unresolved makes observers wait instead of receiving an early null;
     * Resolved(null) is a separate, emitted state.
     */
    private val locationState = MutableStateFlow<Resolution>(Resolution.Unresolved)
    /**
     * The SupervisorJob means a failing child coroutine does not cancel the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)
    /**
     * compareAndSet on this flag lets only one caller start the collector, even when several
     * threads observe at once.
     */
    private val seeded = AtomicBoolean(false)

    override fun observeLocation(): Flow<BrowseCityLocation?> {
        // Start feeding GPS city updates into the state only once, on first observation.
        if (seeded.compareAndSet(false, true)) {
            scope.launch {
                val impl = observeCityLocationUpdatesLogic as ObserveCityLocationUpdatesLogic.Impl
                val repository = impl.repository as LocationRepositoryImpl
                repository.observeCityLocation()
                    .map { result ->
                        result.fold(
                            ifLeft = { null },
                            ifRight = { it.toBrowseCityLocation() },
                        )
                    }
                    .collect { location ->
                        updateLocation(location)
                    }
            }
        }
        // Unresolved is dropped here; because StateFlow skips equal values, writing the same
        // location again, or null over a non-null location, emits nothing new.
        return locationState
            .filterIsInstance<Resolution.Resolved>()
            .map { resolved -> resolved.location }
    }

    // A null location never replaces an already resolved non-null one.
    override fun updateLocation(location: BrowseCityLocation?) {
        while (true) {
            val current = locationState.value
            // Example: current Resolved(A) with null input keeps Resolved(A); Unresolved with null
            // input becomes Resolved(null); any non-null input always replaces the current state.
            val nextState = if (location != null || current !is Resolution.Resolved || current.location == null) {
                Resolution.Resolved(location)
            } else {
                current
            }
            // A failed set means another thread changed the state after it was read, so the loop
            // recomputes from the new value.
            if (locationState.compareAndSet(current, nextState)) {
                return
            }
        }
    }

    private sealed interface Resolution {
        data class Resolved(val location: BrowseCityLocation?) : Resolution
        data object Unresolved : Resolution
    }

    public class MetroFactory(
        @JvmField public val observeCityLocationUpdatesLogic: Provider<ObserveCityLocationUpdatesLogic>,
        @JvmField public val dispatcher: Provider<IoDispatcher>,
    ) : Provider<InMemoryBrowseCityLocationRepository> {
        /**
         * Each call builds a new instance and resolves both providers at that moment.
         */
        override fun invoke(): InMemoryBrowseCityLocationRepository =
            InMemoryBrowseCityLocationRepository(observeCityLocationUpdatesLogic(), dispatcher())
    }
}
