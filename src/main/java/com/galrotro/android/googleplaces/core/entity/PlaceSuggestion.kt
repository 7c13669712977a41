/*
 * One autocomplete match: the id for the details lookup, plus the text to show.
 */
package com.galrotro.android.googleplaces.core.entity

public data class PlaceSuggestion(
  public val id: String,
  public val displayValue: String,
)
