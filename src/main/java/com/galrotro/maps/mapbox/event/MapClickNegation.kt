/*
 * Inverts a boolean, so true becomes false and false becomes true.
 */
package com.galrotro.maps.mapbox.event

internal object MapClickNegation : (Boolean) -> Boolean {
    override fun invoke(it: Boolean): Boolean = !it
}
