/*
 * Pairs an item's relative rank with the maximum number of items in view.
 */
package com.galrotro.android.browse.presentation

public data class ItemViewport(
  val relativeRank: Long,
  val maxItemsInView: Long,
)
