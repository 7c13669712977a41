/*
 * Declares a single-method fun interface, so a Kotlin lambda converts to it directly.
 */
package com.galrotro.android.event.ui.listing.vertical

fun interface OnCloseSelectedMarkerListings {
    fun invoke()
}
