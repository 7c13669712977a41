package com.galrotro.anvil

/**
 * Merge scope of the compose feature components: modules contributed to
 * `ComposeFeatureScope::class` join every component merged for it.
 */
public abstract class ComposeFeatureScope private constructor()
