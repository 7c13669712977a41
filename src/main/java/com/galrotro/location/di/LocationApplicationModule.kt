/*
 * Maps four location interfaces to their implementations for the Metro dependency graph. Each
 * @Provides function returns the implementation it receives unchanged, typed as its interface, so
 * callers depend only on the interface. Each nested factory pairs a module instance with a
 * Provider of the implementation. Its invoke calls that provider and hands the result to the
 * matching module function.
 */
package com.galrotro.location.di

import dev.zacsweers.metro.Provider
import com.galrotro.location.core.logic.GetCurrentLocationLogic
import com.galrotro.location.core.logic.ObserveCityLocationUpdatesLogic
import com.galrotro.location.core.logic.ObserveCoarseLocationUpdatesLogic
import com.galrotro.location.core.repository.LocationRepository
import com.galrotro.location.data.repository.LocationRepositoryImpl

import dev.zacsweers.metro.Provides

class LocationApplicationModule {
    /**
     * Returns the given implementation as is, so no wrapping or new instance is made here.
     */
    @Provides
    public fun provideGetCurrentLocationLogic(logic: GetCurrentLocationLogic.Impl): GetCurrentLocationLogic = logic

    @Provides
    public fun provideObserveCityLocationUpdatesLogic(logic: ObserveCityLocationUpdatesLogic.Impl): ObserveCityLocationUpdatesLogic = logic


    @Provides
    public fun provideObserveCoarseLocationUpdatesLogic(logic: ObserveCoarseLocationUpdatesLogic.Impl): ObserveCoarseLocationUpdatesLogic = logic

    /**
     * Binds the data-layer repository implementation to the core repository interface.
     */
    @Provides
    public fun provideLocationRepository(repository: LocationRepositoryImpl): LocationRepository = repository

    /**
     * The module instance is stored so that invoke can call its non-static provide function.
     */
    public class ProvideGetCurrentLocationLogicMetroFactory(
        @JvmField public val instance: LocationApplicationModule,
        @JvmField public val logic: Provider<GetCurrentLocationLogic.Impl>,
    ) : Provider<GetCurrentLocationLogic> {
        /**
         * Each invoke asks the logic provider again, so whether instances are shared depends on
         * that provider and not on this factory.
         */
        override fun invoke(): GetCurrentLocationLogic = instance.provideGetCurrentLocationLogic(logic())
    }

    public class ProvideObserveCityLocationUpdatesLogicMetroFactory(
        @JvmField public val instance: LocationApplicationModule,
        @JvmField public val logic: Provider<ObserveCityLocationUpdatesLogic.Impl>,
    ) : Provider<ObserveCityLocationUpdatesLogic> {
        override fun invoke(): ObserveCityLocationUpdatesLogic = instance.provideObserveCityLocationUpdatesLogic(logic())
    }

    public class ProvideObserveCoarseLocationUpdatesLogicMetroFactory(
        @JvmField public val instance: LocationApplicationModule,
        @JvmField public val logic: Provider<ObserveCoarseLocationUpdatesLogic.Impl>,
    ) : Provider<ObserveCoarseLocationUpdatesLogic> {
        override fun invoke(): ObserveCoarseLocationUpdatesLogic = instance.provideObserveCoarseLocationUpdatesLogic(logic())
    }

    public class ProvideLocationRepositoryMetroFactory(
        @JvmField public val instance: LocationApplicationModule,
        @JvmField public val repository: Provider<LocationRepositoryImpl>,
    ) : Provider<LocationRepository> {
        override fun invoke(): LocationRepository = instance.provideLocationRepository(repository())
    }
}
