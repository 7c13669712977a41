/*
 * Holds a private lambda that ignores its Option and throws NullPointerException.
 */
package com.galrotro.maps.mapbox

import arrow.core.Option

private val EligiblePinnedOptionThrow = { _: Option<*> ->
    throw NullPointerException()
}
