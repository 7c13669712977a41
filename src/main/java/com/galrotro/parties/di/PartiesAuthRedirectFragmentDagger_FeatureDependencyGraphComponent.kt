package com.galrotro.parties.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.parties.view.PartiesAuthRedirectFragment

/**
 * Exposes the graph that supplies PartiesAuthRedirectFragment.Dependencies.
 */
interface PartiesAuthRedirectFragmentDagger_FeatureDependencyGraphComponent : FeatureDependencyGraph<PartiesAuthRedirectFragment.Dependencies>
