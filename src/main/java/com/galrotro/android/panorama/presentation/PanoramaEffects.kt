/*
 * Supplies the panorama hint effects. checkHintStatus dispatches OnHintStatusLoaded with the
 * negation of the repository's shown flag, so a fresh repository yields true. markHintShown only
 * sets that flag and dispatches nothing. Both cast the injected repository to
 * InMemoryPanoramaHintRepository, which matches what PanoramaModule provides.
 */
package com.galrotro.android.panorama.presentation

import com.galrotro.android.panorama.core.repository.PanoramaHintRepository
import com.galrotro.android.panorama.data.repository.InMemoryPanoramaHintRepository
import com.galrotro.oolong.core.effects.ProvidedEffectsHelper
import dev.zacsweers.metro.Inject
import kotlinx.coroutines.CoroutineScope

/**
 * The remaining PanoramaProvidedEffects members are delegated to the helper's proxy, cast to
 * PanoramaProvidedEffects.
 */
class PanoramaEffects @Inject constructor(
    helper: ProvidedEffectsHelper<PanoramaProvidedEffects>,
    val hintRepository: PanoramaHintRepository
) : PanoramaProvidedEffects by helper.proxied() as PanoramaProvidedEffects {

    /** Reports whether the hint still has to be shown. */
    fun checkHintStatus(): suspend CoroutineScope.((PanoramaMessage) -> Unit) -> Unit = { dispatch ->
        dispatch(PanoramaMessage.OnHintStatusLoaded(!(hintRepository as InMemoryPanoramaHintRepository).shown))
    }

    /** Remembers that the hint has been shown. */
    fun markHintShown(): suspend CoroutineScope.((PanoramaMessage) -> Unit) -> Unit = {
        (hintRepository as InMemoryPanoramaHintRepository).shown = true
    }
}
