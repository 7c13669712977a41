/*
 * A do-nothing effects helper for previews: proxied returns an empty ProvidedEffects object, and
 * bind ignores both the effects and the lifecycle scope.
 */
package com.galrotro.android.design.compose.preview

import androidx.lifecycle.LifecycleCoroutineScope
import com.galrotro.oolong.core.effects.ProvidedEffects
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper

object PreviewProvidedEffectsHelper : ProvidedEffectsHelper<ProvidedEffects> {
    override fun proxied() = object : ProvidedEffects {}
    override fun bind(effects: ProvidedEffects, lifecycleScope: LifecycleCoroutineScope) {
        // no-op
    }
}
