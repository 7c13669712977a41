package com.galrotro.checkout.presentation.props

import kotlinx.collections.immutable.ImmutableList

/**
 * Holds the split quantity options and the selected split.
 */
data class SplitsProps(
  val splits: ImmutableList<Int>,
  val selectedSplit: Int,
  val isEticket: Boolean,
  val onQuantitySelected: (Any) -> Unit
) {
  /**
   * Empty companion so extension functions can be called as SplitsProps.something.
   */
  companion object
}
