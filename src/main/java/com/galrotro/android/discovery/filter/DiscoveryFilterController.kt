/*
 * Contract for a filter store: callers set one filter per type and observe the results through
 * updates.
 */
package com.galrotro.android.discovery.filter

import com.galrotro.api.model.discovery.DiscoveryFilterType

/**
 * Holds all filter state
 */
interface DiscoveryFilterController {
    val updates: DiscoveryFilterHolder
    fun updateFilter(discoveryFilterType: DiscoveryFilterType, discoveryFilter: DiscoveryFilter)
}
