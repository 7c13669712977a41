/*
 * Supplies the four dispatcher wrappers to the app-wide graph, each binding marked single per app
 * scope and built with its default backing dispatcher. The nested factories expose each provider
 * as a `Provider`. Three of them create a fresh module on every call, while the no-parallelism
 * factory calls a module instance passed to it.
 */
package com.galrotro.coroutines.android.di

import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.MainDispatcher
import com.galrotro.coroutines.core.NoParallelismComputationDispatcher
import com.galrotro.coroutines.core.ParallelComputationDispatcher

import dev.zacsweers.metro.AppScope
import dev.zacsweers.metro.BindingContainer
import dev.zacsweers.metro.ContributesTo
import dev.zacsweers.metro.Provider
import dev.zacsweers.metro.Provides
import dev.zacsweers.metro.SingleIn

/**
 * Contributed to the app scope, so these bindings join that graph without being listed by hand.
 */
@BindingContainer
@ContributesTo(AppScope::class)
class CoroutinesModule {

    @Provides
    @SingleIn(AppScope::class)
    fun providesIoDispatcher(): IoDispatcher = IoDispatcher()

    @Provides
    @SingleIn(AppScope::class)
    fun providesMainDispatcher(): MainDispatcher = MainDispatcher()

    @Provides
    @SingleIn(AppScope::class)
    fun providesNoParallelismComputationDispatcher(): NoParallelismComputationDispatcher {
        return NoParallelismComputationDispatcher()
    }

    @Provides
    @SingleIn(AppScope::class)
    fun providesParallelComputationDispatcher(): ParallelComputationDispatcher {
        return ParallelComputationDispatcher()
    }

    /**
     * Each `invoke` builds a new module and a new wrapper, so any caching per scope must come from
     * whoever holds this provider.
     */
    public class ProvidesIoDispatcherMetroFactory : Provider<IoDispatcher> {
        override fun invoke(): IoDispatcher = CoroutinesModule().providesIoDispatcher()
    }

    public class ProvidesMainDispatcherMetroFactory : Provider<MainDispatcher> {
        override fun invoke(): MainDispatcher = CoroutinesModule().providesMainDispatcher()
    }

    /**
     * Unlike its siblings, reuses the module given at construction instead of creating one per
     * call.
     */
    public class ProvidesNoParallelismComputationDispatcherMetroFactory(
        @JvmField public val instance: CoroutinesModule,
    ) : Provider<NoParallelismComputationDispatcher> {
        override fun invoke(): NoParallelismComputationDispatcher = instance.providesNoParallelismComputationDispatcher()
    }

    public class ProvidesParallelComputationDispatcherMetroFactory : Provider<ParallelComputationDispatcher> {
        override fun invoke(): ParallelComputationDispatcher = CoroutinesModule().providesParallelComputationDispatcher()
    }
}
