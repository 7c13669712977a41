/*
 * Flags that choose which paragraph and buttons the no-tickets screen shows.
 */
package com.galrotro.android.event.ga

internal data class GaNoTicketsProps(
    val showBoxOffice: Boolean,
    val showTracking: Boolean,
    val isTracked: Boolean,
)
