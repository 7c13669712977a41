/*
 * Holds a static composition local for the current breakpoint, and reading it without a provider
 * throws IllegalStateException.
 */
@file:JvmName("DesignSystemBreakpointKt")

package com.galrotro.android.design.abi.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalBreakpoint =
  staticCompositionLocalOf<DesignSystemBreakpoint> {
    error("No DesignSystemBreakpoint provided. Currently inside a DesignSystem?")
  }
