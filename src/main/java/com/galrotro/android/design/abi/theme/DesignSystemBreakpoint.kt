/*
 * Pairs a horizontal breakpoint with the window width it applies to, as an immutable Compose
 * value.
 */
package com.galrotro.android.design.abi.theme

import androidx.compose.runtime.Immutable
import androidx.compose.ui.unit.Dp
import com.galrotro.android.design.abi.entity.HorizontalBreakpoint

@Immutable
data class DesignSystemBreakpoint(
  val breakpoint: HorizontalBreakpoint,
  val windowWidth: Dp,
)
