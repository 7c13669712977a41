/*
 * An internal marker extending ProvidedEffects, adding no members.
 */
package com.galrotro.media.presentation

import com.galrotro.oolong.core.effects.ProvidedEffects

internal interface VideoPlayerProvidedEffects : ProvidedEffects
