/*
 * Pushes measured layout heights into PerformerToolbarState, which derives its collapse fraction
 * from them.
 */
package com.galrotro.performer.view.fragment.view

import androidx.compose.runtime.MutableIntState

internal fun updatePerformerToolbarHeights(
  performerToolbarState: PerformerToolbarState,
  bottomOverlayPx: Float,
  totalHeight: MutableIntState,
  toolbarHeight: MutableIntState,
  tabHeight: MutableIntState
) {
  // For example, 1000 - 120 - 48 - 31 (an overlay of 31.7f truncated) gives 801. Nothing clamps
  // this value, so it can be negative.
  val maxCollapseY = (totalHeight.intValue - toolbarHeight.intValue - tabHeight.intValue - bottomOverlayPx.toInt())
  performerToolbarState.maxCollapsedAmountDelegate.intValue = maxCollapseY
  performerToolbarState.totalHeightDelegate.intValue = totalHeight.intValue
}
