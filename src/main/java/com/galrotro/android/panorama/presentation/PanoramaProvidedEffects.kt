package com.galrotro.android.panorama.presentation

import com.galrotro.oolong.core.effects.ProvidedEffects

/**
 * The effects provided to the panorama presentation logic.
 */
interface PanoramaProvidedEffects : ProvidedEffects
