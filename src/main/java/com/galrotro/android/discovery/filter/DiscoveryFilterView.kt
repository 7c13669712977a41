/*
 * Contract for a view that is initialized from a discovery filter.
 */
package com.galrotro.android.discovery.filter

interface DiscoveryFilterView<FilterType : DiscoveryFilter> {
    fun initialize(filters: DiscoveryFilter)
}
