/*
 * Declares a member-less singleton object carrying a Compose stability-inference annotation.
 */
package com.galrotro.android.event.presales.mvp

import androidx.compose.runtime.internal.StabilityInferred

@StabilityInferred(parameters = 0)
object LegacyPresalesShowHelper
