/*
 * Turns each location update, a pair of optional city and source, into an Either and passes it to
 * the downstream collector, dropping the source.
 */
package com.galrotro.location.data.repository

import arrow.core.Either
import arrow.core.Option
import arrow.core.left
import arrow.core.right

import com.galrotro.domain.common.failure.domain.LocationFailureDomain
import com.galrotro.domain.common.model.CityLocation
import com.galrotro.android.location.controller.LocationSource

import kotlinx.coroutines.flow.FlowCollector

class CityLocationMapCollector(
    private val downstream: FlowCollector<Either<LocationFailureDomain.Failure.LocationNotAvailable, CityLocation>>,
) : FlowCollector<Pair<Option<CityLocation>, LocationSource>> {
    /**
     * An empty option becomes a LocationNotAvailable left and a present city becomes its right, so
     * every update yields exactly one emission.
     */
    override suspend fun emit(value: Pair<Option<CityLocation>, LocationSource>) {
        downstream.emit(
            value = value.first.fold(
                ifEmpty = { LocationNotAvailableSupplier().invoke().left() },
                ifSome = { it.right() },
            ),
        )
    }
}
