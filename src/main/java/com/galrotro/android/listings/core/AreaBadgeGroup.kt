/*
 * An immutable value that pairs an id with a label, and its equality compares both.
 */
package com.galrotro.android.listings.core

public data class AreaBadgeGroup(
  public val id: Long,
  public val label: String,
)
