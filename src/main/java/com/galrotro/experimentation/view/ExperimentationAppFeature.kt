/*
 * Starts an oolong runtime when the app initializes. The runtime is built from the experimentation
 * presentation's init, update and view, and writes every props value it renders into
 * SgExperimentation.propsFlow, which flag lookups read. The initial model pairs the feature
 * configuration with two Uninitialized loads, which effects returned by init later fill in.
 * MetroFactory builds Impl from four dependency providers.
 */
package com.galrotro.experimentation.view

import android.app.Application
import com.galrotro.android.contract.initializable.AppInitializable
import com.galrotro.coroutines.core.IoDispatcher
import com.galrotro.coroutines.core.NoParallelismComputationDispatcher
import com.galrotro.experimentation.presentation.ExperimentationFeatureConfiguration
import com.galrotro.experimentation.presentation.ExperimentationPresentation
import com.galrotro.presentation.Async
import dev.zacsweers.metro.Inject
import oolong.runtime

public interface ExperimentationAppFeature : AppInitializable {
    @Inject
    public class Impl(
        private val deviceSyncPresentation: ExperimentationPresentation,
        private val computationDispatcher: NoParallelismComputationDispatcher,
        private val ioDispatcher: IoDispatcher,
        private val experimentationConfiguration: ExperimentationFeatureConfiguration,
    ) : ExperimentationAppFeature {
        override fun invoke(application: Application) {
            // The arguments follow oolong's order: init, update, view and render, then the
            // contexts for the loop, for rendering and for effects. The loop and rendering run on
            // the no-parallelism computation dispatcher, so props are written from there and not
            // from the main thread; effects run on IO.
            runtime(
                {
                    // Both loads start uninitialized; init starts the effects that fill them in.
                    ExperimentationPresentation.Model(experimentationConfiguration, Async.Uninitialized, Async.Uninitialized)
                        .let { model -> model to deviceSyncPresentation.init(model) }
                },
                deviceSyncPresentation.update,
                deviceSyncPresentation.view,
                // Publishes the rendered props to the shared experimentation state
                { props, _ -> SgExperimentation.propsFlow.value = props },
                computationDispatcher,
                computationDispatcher,
                ioDispatcher,
            )
        }
    
        public class MetroFactory(
            @JvmField public val deviceSyncPresentation: dev.zacsweers.metro.Provider<ExperimentationPresentation>,
            @JvmField public val computationDispatcher: dev.zacsweers.metro.Provider<NoParallelismComputationDispatcher>,
            @JvmField public val ioDispatcher: dev.zacsweers.metro.Provider<IoDispatcher>,
            @JvmField public val experimentationConfiguration: dev.zacsweers.metro.Provider<ExperimentationFeatureConfiguration>,
        ) : dev.zacsweers.metro.Provider<Impl> {
            /**
             * Each call resolves all four providers again, so the new Impl gets whatever instances
             * they return at that moment.
             */
            override fun invoke(): Impl =
                Impl(deviceSyncPresentation(), computationDispatcher(), ioDispatcher(), experimentationConfiguration())
        }
}
}
