/*
 * Holds a private lambda that reports whether an Arrow Option is empty.
 */
package com.galrotro.maps.mapbox

import arrow.core.Option

private val EligiblePinnedOptionEmpty = { option: Option<*> ->
    option.isEmpty()
}
