/*
 * Internal ComposeBuilder implementation that declares no members of its own.
 */
package com.galrotro.android.image.compose

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
internal class CoilConfigurator : ComposeBuilder
