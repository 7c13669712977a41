/*
 * Supplies SgExperimentation as the default Compose experimentation helper, which a provider can
 * replace for a subtree.
 */
package com.galrotro.experimentation.view

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

internal val LocalExperimentation: ProvidableCompositionLocal<SgComposeExperimentationHelper> = staticCompositionLocalOf {
    SgExperimentation
}
