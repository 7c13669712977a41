/*
 * Marker interface that extends ProvidedEffects and declares no members of its own.
 */
package com.galrotro.android.about.presentation

import com.galrotro.oolong.core.effects.ProvidedEffects

public interface AboutProvidedEffects : ProvidedEffects
