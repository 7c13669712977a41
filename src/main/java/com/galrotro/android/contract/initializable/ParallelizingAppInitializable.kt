package com.galrotro.android.contract.initializable

import android.app.Application

/**
 * An [AppInitializable] that can be run in parallel / concurrently to any others.
 */
class ParallelizingAppInitializable : AppInitializable {
    /**
     * This does nothing, so running it alongside others cannot conflict.
     */
    override fun invoke(application: Application) {
        // Nothing to initialize
    }
}
