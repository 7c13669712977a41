/*
 * Shares the typography down the composition tree, and reading it without a provider throws.
 */
package com.galrotro.android.design.abi.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalTypography =
  staticCompositionLocalOf<DesignSystemTypography> { error("DesignSystemTypography not set!") }
