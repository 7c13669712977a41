/*
 * Keeps the current discovery filters in a map keyed by filter type and publishes a copy of that
 * map through the updates relay whenever it changes. On construction it seeds a location filter
 * from the last known location, waiting at most two seconds. The map is published once when that
 * attempt ends, whether it succeeded, failed or timed out. Later location changes, after skipping
 * the first emission, replace the location filter through updateFilter with one marked as coming
 * from a response.
 */
package com.galrotro.android.discovery.filter

import com.jakewharton.rxrelay2.BehaviorRelay
import com.galrotro.android.contract.CrashReporter
import com.galrotro.android.location.controller.LegacyLocationController
import com.galrotro.api.model.discovery.DiscoveryFilterType
import com.galrotro.api.model.request.DiscoveryListRequest
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import java.util.concurrent.TimeoutException

class DiscoveryFilterControllerImpl(
    locationController: LegacyLocationController,
    crashReporter: CrashReporter
) : DiscoveryFilterController {

    /**
     * Starts with an empty map, so subscribers get a value before the location lookup ends.
     */
    override val updates: DiscoveryFilterHolder = DiscoveryFilterHolder().apply {
        filters = BehaviorRelay.createDefault(
            mutableMapOf()
        )
    }

    private val filters: MutableMap<DiscoveryFilterType, DiscoveryFilter> = mutableMapOf()
    private val crashReporter: CrashReporter

    init {

        /**
         * Record location filter
         */
        locationController.lastLocationSingle()
            .timeout(2, TimeUnit.SECONDS, Schedulers.computation())
            .map { location -> fromLatLong(location) }
            .map { location ->
                DiscoveryFilter.DiscoveryFilterLocation(
                    location.latLon(),
                    setOf(DiscoveryListRequest.LocationSource.SYSTEM)
                )
            }
            .doOnSuccess { location -> filters[DiscoveryFilterType.LOCATION] = location }
            .doOnTerminate {
                // A new copy is sent, so later writes to filters do not change a map that was
                // already delivered.
                val m: MutableMap<DiscoveryFilterType, DiscoveryFilter> = mutableMapOf()
                m.putAll(filters)
                updates.filters.accept(m)
            }
            .subscribe(
                {},
                { e ->
                    if (e !is TimeoutException) {
                        crashReporter.failsafe(e)
                    }
                }
            )

        /*
         * Record location modifications from the other parts of the application
        */
        locationController.observeLocationUpdates()
            .skip(1)
            .map { location -> fromLatLong(location) }
            .map { location ->
                DiscoveryFilter.DiscoveryFilterLocation(
                    location.latLon(),
                    setOf(DiscoveryListRequest.LocationSource.RESPONSE)
                )
            }
            .subscribe({ filter -> updateFilter(DiscoveryFilterType.LOCATION, filter) }, crashReporter::failsafe)

        // Assigned after the subscriptions; inside init the error handlers use the constructor
        // parameter, not this field.
        this.crashReporter = crashReporter
    }

    override fun updateFilter(discoveryFilterType: DiscoveryFilterType, discoveryFilter: DiscoveryFilter) {
        // put returns the previous value, so a filter equal to the stored one publishes nothing;
        // setting the same location twice publishes only once.
        val current = filters.put(discoveryFilterType, discoveryFilter)

        if (discoveryFilter != current) {
            val m: MutableMap<DiscoveryFilterType, DiscoveryFilter> = mutableMapOf()

            m.putAll(filters)

            updates.filters.accept(m)
        }
    }
}
