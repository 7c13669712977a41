package com.galrotro.oolong.core.effects

/**
 * Marker supertype for effects provided by the host.
 */
@ProvidedEffectService
public interface ProvidedEffect
