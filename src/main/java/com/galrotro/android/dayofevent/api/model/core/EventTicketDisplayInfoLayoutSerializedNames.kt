/*
 * Holds the string names of the display info layouts, visible only within this module.
 */
package com.galrotro.android.dayofevent.api.model.core

internal object EventTicketDisplayInfoLayoutSerializedNames {
  internal const val UNKNOWN = "unknown"
  internal const val LAYERED_IMAGE = "layered_image"
  internal const val TWO_LOGO = "two_logo"
  internal const val PERFORMER_IMAGE = "performer_image"
  internal const val NO_IMAGE = "no_image"
}
