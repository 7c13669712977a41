/*
 * Holds one tracking change: its target, optional item id and name, and tracked flag.
 */
package com.galrotro.android.browse.presentation

import com.galrotro.domain.common.model.browse.TrackTarget

data class PendingTrackingWrite(
  val target: TrackTarget,
  val itemId: String?,
  val tracked: Boolean,
  val name: String?,
)
