package com.galrotro.android.payout.view

import java.time.ZoneId

/**
 * Fixed UTC zone, independent of the device's default time zone.
 */
internal val utcZone = ZoneId.of("UTC")
