package com.galrotro.android.design.abi.theme

import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable

/**
 * Contains functions to access the current theme values provided at the call site's position in the hierarchy.
 *
 * @see MaterialTheme for usage and reponsibilities related to [MaterialTheme]
 */
interface DesignSystemTheme {
  /**
   * Each getter reads a composition local with no default, so it throws unless an enclosing
   * composable provides that local.
   */
  companion object {
    /**
     * Retrieves the current [DesignSystemColors] at the call site's position in the hierarchy.
     */
    val colors: DesignSystemColors
      /**
       * Getters only read composition locals, which is what ReadOnlyComposable allows; writing
       * state or emitting UI here would break that contract.
       */
      @Composable
      @ReadOnlyComposable
      get() = LocalColors.current

    /**
     * Retrieves the current [DesignSystemTypography] at the call site's position in the hierarchy.
     */
    val typography: DesignSystemTypography
      @Composable
      @ReadOnlyComposable
      get() = LocalTypography.current

    /**
     * Retrieves the current [DesignSystemShapes] at the call site's position in the hierarchy.
     */
    val shapes: DesignSystemShapes
      @Composable
      @ReadOnlyComposable
      get() = LocalShapes.current

    /**
     * Retrieves the current [DesignSystemIconography] at the call site's position in the hierarchy.
     */
    val iconography: DesignSystemIconography
      @Composable
      @ReadOnlyComposable
      get() = LocalIconography.current

    /**
     * Retrieves the current [DesignSystemGrid] at the call site's position in the hierarchy.
     */
    val grid: DesignSystemGrid
      /**
       * This reads LocalGrid directly and is not built from gridFactory; the two are provided
       * separately.
       */
      @Composable
      @ReadOnlyComposable
      get() = LocalGrid.current

    /**
     * Retrieves the current [DesignSystemGridFactory] at the call site's position in the hierarchy.
     */
    val gridFactory: DesignSystemGridFactory
      @Composable
      @ReadOnlyComposable
      get() = LocalGridFactory.current

    /**
     * Retrieves the current [DesignSystemDimensions] at the call site's position in the hierarchy.
     */
    val dimensions: DesignSystemDimensions
      @Composable
      @ReadOnlyComposable
      get() = LocalDimensions.current
  }
}
