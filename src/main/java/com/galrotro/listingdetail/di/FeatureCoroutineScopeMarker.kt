package com.galrotro.listingdetail.di

/**
 * Scope marker the listing detail fragment's feature provider module is contributed to; only used
 * as `FeatureCoroutineScopeMarker::class`.
 */
public abstract class FeatureCoroutineScopeMarker private constructor()
