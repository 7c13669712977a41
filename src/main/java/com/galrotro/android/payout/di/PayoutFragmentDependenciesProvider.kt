/*
 * Supplies PayoutFragment's dependency graph. It treats the injected FeatureComponentProvider as
 * the AppScope component and returns the graph component that this component exposes.
 */
package com.galrotro.android.payout.di

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.dagger.view.FeatureDependencyGraphProvider
import com.galrotro.android.payout.view.PayoutFragment
import com.galrotro.di.feature.FeatureComponentProvider

public class PayoutFragmentDependenciesProvider constructor(
    public val featureComponentProvider: FeatureComponentProvider
) : FeatureDependencyGraphProvider<PayoutFragment.Dependencies> {

    /**
     * The cast needs the provider to implement the ProviderComponent interface; if it does not,
     * provide throws ClassCastException.
     */
    override fun provide(): FeatureDependencyGraph<PayoutFragment.Dependencies> = (featureComponentProvider as PayoutFragmentDagger_FeatureDependencyGraphComponent_ProviderComponent)
        .providePayoutFragmentDagger_FeatureDependencyGraphComponent()
}
