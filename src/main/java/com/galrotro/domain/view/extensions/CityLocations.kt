/*
 * Builds a location label for a nullable city and state pair from string resources. It prefers the
 * city-and-state format and falls back to the city-only format. It returns null when there is no
 * city.
 */
package com.galrotro.domain.view.extensions

import android.content.Context
import com.galrotro.domain.common.model.CityLocation

/**
 * Return the display location for the given city state pair.
 */
public fun CityLocation?.getDisplayLocation(
  context: Context
): String? =
  if (this?.state.orEmpty().isNotEmpty() && this?.city.orEmpty().isNotEmpty()) {
    String.format(
      context.getString(R.string.named_location_city_and_state),
      this?.city,
      this?.state
    )
  } else if (this?.city.orEmpty().isNotEmpty()) {
    // Reached when the city is set but the state is null or empty. A state with no city never gets
    // here and yields null.
    String.format(context.getString(R.string.named_location_only_city), this?.city)
  } else {
    null
  }
