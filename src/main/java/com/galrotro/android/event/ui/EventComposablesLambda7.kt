/*
 * Serves as the restart callback for the event-screen map. It captures every argument of one
 * EventScreenMap call, and each time it is invoked with a Composer it calls EventScreenMap_WOkF0mw
 * again with those same values. The second argument is ignored. Between calls only the Composer
 * differs, while the captured values stay fixed for the life of this object.
 */
package com.galrotro.android.event.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.RecomposeScopeImplKt
import androidx.compose.ui.unit.Density
import com.galrotro.android.contract.Logger
import com.galrotro.android.maps.core.MapDataController
import com.galrotro.android.maps.view.MapGestureListener
import com.galrotro.coroutines.core.NoParallelismComputationDispatcher
import com.galrotro.coroutines.core.ParallelComputationDispatcher
import com.galrotro.domain.common.model.event.Event
import kotlinx.coroutines.flow.Flow

internal class EventComposablesLambda7(
    private val event: Event,
    private val state: EventScreenState,
    private val controller: MapDataController,
    private val flow: Flow<*>,
    private val flow1: Flow<*>,
    private val logger: Logger,
    private val permissionDispatcher: NoParallelismComputationDispatcher,
    private val dispatcher: ParallelComputationDispatcher,
    private val density: Density,
    private val bottomContentPadding: Float,
    private val dimension0: Float,
    private val lowerAndRightPadding: Float,
    private val dimension1: Function0<*>,
    private val rightPadding: MapGestureListener,
    private val listener: MapGestureListener,
    private val listener1: Function1<*, *>,
    private val reserveFullScreen: Boolean,
    private val enableDebugTools: Boolean,
    private val scale: Boolean,
    private val enablePlacementHeatmap: Boolean,
    private val changed: Int,
) : (Any?, Any?) -> Any? {

    /**
     * Throws ClassCastException if input is not a Composer, and always returns Unit.
     */
    override fun invoke(input: Any?, input1: Any?): Any? {
        val composer = input as Composer
        // The lowest bit of the captured changed value is forced on before it goes through
        // updateChangedFlags. The re-run therefore gets the stored flags with that bit set,
        // whatever the original call passed.
        val updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed or 1)

        // Re-runs the map composable when its restart scope is invalidated
        EventComposablesKt.EventScreenMap_WOkF0mw(
            event,
            state,
            controller,
            flow,
            flow1,
            logger,
            permissionDispatcher,
            dispatcher,
            density,
            bottomContentPadding,
            dimension0,
            lowerAndRightPadding,
            dimension1,
            rightPadding,
            listener,
            listener1,
            reserveFullScreen,
            enableDebugTools,
            scale,
            enablePlacementHeatmap,
            composer,
            updateChangedFlags,
        )

        return Unit
    }
}
