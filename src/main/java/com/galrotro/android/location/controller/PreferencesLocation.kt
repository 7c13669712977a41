/*
 * Saves and reads back a city location, optional via Option, paired with its source; reads may
 * return null.
 */
package com.galrotro.android.location.controller

import arrow.core.Option
import com.galrotro.domain.common.model.CityLocation
import kotlin.Pair

interface PreferencesLocation {

    fun setCityLocation(cityLocation: Option<CityLocation>, locationSource: LocationSource?)

    fun getCityLocation(): Pair<Option<CityLocation>, LocationSource>?
}
