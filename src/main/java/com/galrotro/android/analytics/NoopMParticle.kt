package com.galrotro.android.analytics

import com.mparticle.MParticle

/**
 * Subclass of MParticle that adds or overrides nothing, so it keeps MParticle's behaviour.
 */
internal class NoopMParticle : MParticle()
