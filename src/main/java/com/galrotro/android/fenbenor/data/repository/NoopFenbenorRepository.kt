/*
 * Implements FenbenorRepository with a beacon start and action tracking that both do nothing and
 * return Unit, so any TrackerAction passed in is discarded.
 */
package com.galrotro.android.fenbenor.data.repository

import com.galrotro.android.fenbenor.core.repository.FenbenorRepository
import com.galrotro.java.tracker.TrackerAction

internal class NoopFenbenorRepository : FenbenorRepository {
    fun startBeacon() = Unit
    fun trackAction(trackerAction: TrackerAction) = Unit
}
