package com.galrotro.android.design.compose.component.control.state

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

/**
 * Has no default, so reading it where no value is provided throws.
 */
public val LocalControlConfiguration: ProvidableCompositionLocal<DesignSystemControlConfiguration> =
  compositionLocalOf { error("No DesignSystemControlConfiguration provided") }
