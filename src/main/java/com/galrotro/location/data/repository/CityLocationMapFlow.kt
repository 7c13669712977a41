/*
 * Wraps an upstream flow of optional-city and source pairs so that collecting it yields Either
 * values, with CityLocationMapCollector doing the mapping.
 */
package com.galrotro.location.data.repository

import arrow.core.Either
import arrow.core.Option

import com.galrotro.android.location.controller.LocationSource
import com.galrotro.domain.common.failure.domain.LocationFailureDomain
import com.galrotro.domain.common.model.CityLocation

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CityLocationMapFlow(
    private val upstream: Flow<Pair<Option<CityLocation>, LocationSource>>,
) : Flow<Either<LocationFailureDomain.Failure.LocationNotAvailable, CityLocation>> {
    /**
     * Each collect call collects upstream anew through a new CityLocationMapCollector wrapped
     * around the given collector.
     */
    override suspend fun collect(collector: FlowCollector<Either<LocationFailureDomain.Failure.LocationNotAvailable, CityLocation>>) {
        upstream.collect(
            collector = CityLocationMapCollector(collector),
        )
    }
}
