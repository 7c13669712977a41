package com.galrotro.domain.common.model.maps

/**
 * A venue shape described by lists of [MapPoint]s
 */
public abstract class VenueGeometry {
    /**
     * Subclasses may leave center null; callers must handle its absence.
     */
    public abstract val center: MapPoint?
    public abstract val points: List<List<MapPoint>>
}
