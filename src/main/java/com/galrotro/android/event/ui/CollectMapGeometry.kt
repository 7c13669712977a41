/*
 * Suspends while feeding every map geometry value from the map data controller into a
 * MapGeometryCollector bound to this fragment.
 */
package com.galrotro.android.event.ui

internal suspend fun MapboxUiEventFragment.collectMapGeometry() {
    mapDataController.mapGeometry().collect(MapGeometryCollector(this))
}
