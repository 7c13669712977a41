/*
 * Groups the event id, performer id, display type and optional link of one BFF promotion.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.java.tracker.TsmEnumPromotionDisplayType

public data class BffPromotionFields(
  public val eventId: Long,
  public val performerId: Long,
  public val displayType: TsmEnumPromotionDisplayType,
  public val linkUrl: String?,
)
