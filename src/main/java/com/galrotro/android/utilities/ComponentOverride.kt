/*
 * Declares ComponentOverride, an empty class carrying Compose's inferred-stability annotation.
 */
package com.galrotro.android.utilities

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 1)
class ComponentOverride
