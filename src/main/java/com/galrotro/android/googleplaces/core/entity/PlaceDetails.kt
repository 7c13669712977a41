/*
 * Address parts filled by getPlaceDetails; each is null when no matching component was found.
 */
package com.galrotro.android.googleplaces.core.entity

public data class PlaceDetails(
  public val streetAddress: String?,
  public val locality: String?,
  public val region: String?,
  public val postalCode: String?,
)
