/*
 * Mutable holder for the filters relay; reading it before assignment makes lateinit throw.
 */
package com.galrotro.android.discovery.filter

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.api.model.discovery.DiscoveryFilterType

class DiscoveryFilterHolder {
    lateinit var filters: BehaviorRelay<MutableMap<DiscoveryFilterType, DiscoveryFilter>>
}
