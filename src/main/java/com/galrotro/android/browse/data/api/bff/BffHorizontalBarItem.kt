/*
 * Horizontal bar section item; id, analytics and data have no defaults, so each must be present.
 */
package com.galrotro.android.browse.data.api.bff

import kotlinx.serialization.Serializable

@Serializable
internal data class BffHorizontalBarItem(
  val id: String,
  val analytics: BffHorizontalBarItemAnalytics,
  val data: BffHorizontalBarItemData,
) : BffHorizontalBarSectionItem
