/*
 * Suspends while feeding every listings response from the map data controller into a
 * ListingsCollector bound to this fragment.
 */
package com.galrotro.android.event.ui

internal suspend fun MapboxUiEventFragment.collectListings() {
    mapDataController.listings().collect(ListingsCollector(this))
}
