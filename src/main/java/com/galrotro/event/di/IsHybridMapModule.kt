/*
 * Binds the hybrid-maps flag logic to its Impl. Its nested Metro Provider calls that binding with
 * an Impl pulled from the given provider on each invoke.
 */
package com.galrotro.event.di

import com.galrotro.event.core.domain.IsHybridMapsEnabledLogic

import dev.zacsweers.metro.Provides

public class IsHybridMapModule {
    @Provides
    public fun providesIsHybridMap(logic: IsHybridMapsEnabledLogic.Impl): IsHybridMapsEnabledLogic = logic


    public class ProvidesIsHybridMapMetroFactory(
        @JvmField public val instance: IsHybridMapModule,
        @JvmField public val logic: dev.zacsweers.metro.Provider<IsHybridMapsEnabledLogic.Impl>,
    ) : dev.zacsweers.metro.Provider<IsHybridMapsEnabledLogic> {
        override fun invoke(): IsHybridMapsEnabledLogic = instance.providesIsHybridMap(logic())
    }
}
