package com.galrotro.android.design.abi.theme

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
  val half: Float = 4f

  /**
   * Figures out to be 4 times the magnitude of [half]
   */
  val two: Float = 16f

  /**
   * Figures out to be 1.5 times the magnitude of [two]
   */
  val three: Float = 24f

  /**
   * Figures out to be 2 times the magnitude of [two]
   */
  val four: Float = 32f

  /**
   * Figures out to be 3.5 times the magnitude of [two]
   */
  val seven: Float = 56f
}
