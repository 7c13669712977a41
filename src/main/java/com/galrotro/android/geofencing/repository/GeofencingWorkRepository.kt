package com.galrotro.android.geofencing.repository

import com.galrotro.android.work.GalroTroWorkManager

interface GeofencingWorkRepository {
    /**
     * Keeps the GalroTroWorkManager private, so no caller can reach it through Impl.
     */
    class Impl(
        private val galroTroWorkManager: GalroTroWorkManager,
    ) : GeofencingWorkRepository

    companion object {
    }
}
