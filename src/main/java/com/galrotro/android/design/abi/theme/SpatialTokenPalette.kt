package com.galrotro.android.design.abi.theme

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * We're establishing a set of semantic vars names to use when describing spatial relationships for tokens.
 *
 * When we think about *spatial* tokens, they're not to be interpreted as a family of tokens, like Colors or Typography,
 * but spatial tokens must work together to define the distance or size relationships.
 */
class SpatialTokenPalette {

  /**
   * The smallest spatial token.
   */
  val half: Dp = 4.dp

  /**
   * Figures out to be 4 times the magnitude of [half]
   */
  val two: Dp = 16.dp

  /**
   * Figures out to be 1.5 times the magnitude of [two]
   */
  val three: Dp = 24.dp

  /**
   * Figures out to be 2 times the magnitude of [two]
   */
  val four: Dp = 32.dp

  /**
   * Figures out to be 3.5 times the magnitude of [two]
   */
  val seven: Dp = 56.dp
}
