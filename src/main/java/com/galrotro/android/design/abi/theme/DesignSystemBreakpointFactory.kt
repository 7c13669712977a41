/*
 * Wraps a function that builds breakpoints from a ConstraintsAge value.
 */
package com.galrotro.android.design.abi.theme

import androidx.compose.runtime.Stable

@Stable
data class DesignSystemBreakpointFactory(
  val createBreakpoints: (age: ConstraintsAge) -> DesignSystemBreakpoints,
)
