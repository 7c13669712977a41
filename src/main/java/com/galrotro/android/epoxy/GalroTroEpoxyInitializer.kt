/*
 * Runs at app start and points Epoxy's default diffing and model-building handlers at two separate
 * background threads. Every controller created afterwards then does that work off the main thread.
 */
package com.galrotro.android.epoxy

import android.app.Application
import android.os.Handler
import android.os.HandlerThread
import com.airbnb.epoxy.EpoxyController
import com.galrotro.android.contract.initializable.AppInitializable

public class GalroTroEpoxyInitializer : AppInitializable {

    override fun invoke(application: Application) {
        // Run Epoxy diffing and model building on their own background threads
        val diffingThread = HandlerThread("epoxy_diffing_thread").apply { start() }
        // The thread is started before its looper is read, because an unstarted HandlerThread has
        // no looper to give.
        EpoxyController.defaultDiffingHandler = Handler(diffingThread.looper)

        val modelBuildingThread = HandlerThread("epoxy_model_building_thread").apply { start() }
        EpoxyController.defaultModelBuildingHandler = Handler(modelBuildingThread.looper)
    }
}
