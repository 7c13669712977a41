/*
 * Bundles a runtime helper and a provided-effects helper into one immutable value that meets both
 * presentation dependency interfaces. Effects is only a type parameter here: providedEffectsHelper
 * is held with a star projection and is not tied to it.
 */
package com.galrotro.android.compose.view.core

import androidx.compose.runtime.Immutable
import com.galrotro.oolong.android.OolongRuntimeHelper
import com.galrotro.oolong.compose.PresentationProvidedEffectsDependencies
import com.galrotro.oolong.compose.PresentationRuntimeDependencies
import com.galrotro.oolong.core.effects.ProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

@Immutable
class PresentationDependencies<RuntimeHelper : OolongRuntimeHelper<*, *, *, *>, Effects : ProvidedEffects>(
    override val runtimeHelper: RuntimeHelper,
    val providedEffectsHelper: ProvidedEffectsHelper<*>
) : PresentationRuntimeDependencies<RuntimeHelper>,
    PresentationProvidedEffectsDependencies<Effects>
