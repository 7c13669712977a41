/*
 * Row shape of allLocations: the decoded location, or null when the column is null.
 */
package com.galrotro.android.db.history

import com.galrotro.domain.common.model.CityLocation

public data class AllLocations(
  public val location: CityLocation?,
)
