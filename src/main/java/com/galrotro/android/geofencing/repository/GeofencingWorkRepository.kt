package com.galrotro.android.geofencing.repository

import com.galrotro.android.work.GalroTroWorkManager

interface GeofencingWorkRepository {
    /**
     * The GalroTroWorkManager is internal, so the boot receiver enqueues registration work with it.
     */
    class Impl(
        internal val galroTroWorkManager: GalroTroWorkManager,
    ) : GeofencingWorkRepository

    companion object {
    }
}
