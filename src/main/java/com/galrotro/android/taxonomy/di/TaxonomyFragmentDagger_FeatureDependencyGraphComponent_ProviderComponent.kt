package com.galrotro.android.taxonomy.di

import com.galrotro.anvil.host.FeatureHostScope
import com.squareup.anvil.annotations.ContributesTo

/**
 * Contributed to FeatureHostScope; the anvil hint references it and it declares no members.
 */
@ContributesTo(FeatureHostScope::class)
public interface TaxonomyFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent
