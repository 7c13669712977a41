package com.galrotro.android.design.abi.theme

import androidx.compose.ui.unit.Dp

/**
 * Builds a [DesignSystemGrid] for a given window width.
 */
data class DesignSystemGridFactory(
  val configureGrid: (windowWidth: Dp) -> DesignSystemGrid,
)
