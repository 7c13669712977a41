@file:JvmName("MapViewKt")

package com.galrotro.maps.mapbox.event

import arrow.core.Option

/**
 * Wraps [mapper] so that its nullable result is returned as an [Option].
 */
internal fun <T : Any, R> mapNotNull(mapper: (T) -> R?): (T) -> Option<R> = {
    Option.fromNullable(mapper(it))
}
