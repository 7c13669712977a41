/*
 * Carries one lookup result: an optional city location, an optional resolution intent and a
 * permission flag.
 */
package com.galrotro.android.location.controller

import android.app.PendingIntent
import com.galrotro.domain.common.model.CityLocation

data class LocationResponse(
    val cityLocation: CityLocation?,
    val resolution: PendingIntent?,
    val hasPermission: Boolean,
)
