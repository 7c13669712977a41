package com.galrotro.anvil.feature

/**
 * Merge scope of the feature discovery graph: modules contributed to
 * `FeatureDiscoveryScope::class` join the graph that discovers the app's features.
 */
public abstract class FeatureDiscoveryScope private constructor()
