/*
 * Holds a static composition local for the breakpoint factory, and reading it without a provider
 * throws IllegalStateException.
 */
@file:JvmName("DesignSystemBreakpointFactoryKt")

package com.galrotro.android.design.abi.theme

import androidx.compose.runtime.staticCompositionLocalOf

val LocalBreakpointFactory =
  staticCompositionLocalOf<DesignSystemBreakpointFactory> {
    error("No DesignSystemBreakpointHandler provided. Currently inside a DesignSystem?")
  }
