/*
 * Keeps the country most recently resolved by the server as an app-wide state flow, which
 * BrowseRepositoryImpl writes after each home feed response that carries one.
 */
package com.galrotro.android.browse.data.repository

import dev.zacsweers.metro.Provider
import com.galrotro.android.browse.core.repository.ResolvedCountryRepository
import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.ContributesBinding
import dev.zacsweers.metro.Inject
import dev.zacsweers.metro.SingleIn
import kotlinx.coroutines.flow.MutableStateFlow

@Inject
@ContributesBinding(AppScope::class)
@SingleIn(AppScope::class)
public class InMemoryResolvedCountryRepository : ResolvedCountryRepository {
    /**
     * Null means no country has been posted yet in this process; a later response without a
     * country leaves the last value in place.
     */
    override val country: MutableStateFlow<String?> = MutableStateFlow(null)

    /** Builds a new instance on each call; the graph caches it. */
    public object MetroFactory : Provider<InMemoryResolvedCountryRepository> {
        override fun invoke(): InMemoryResolvedCountryRepository = InMemoryResolvedCountryRepository()
    }
}
