/*
 * Feature-scoped Dagger subcomponent that serves as the FeatureDependencyGraph for
 * PayoutVerifyFragment.Dependencies. Anvil merges every FeatureScope contribution into it, so its
 * bindings come from those modules and interfaces rather than from anything declared here.
 */
package com.galrotro.android.payoutverify.feature

import com.galrotro.android.dagger.view.FeatureDependencyGraph
import com.galrotro.android.payoutverify.view.PayoutVerifyFragment
import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.MergeSubcomponent

import dagger.Subcomponent

@FeatureScope
@MergeSubcomponent(scope = FeatureScope::class)
@Subcomponent
internal interface PayoutVerifyDagger_FeatureDependencyGraphComponent :
    FeatureDependencyGraph<PayoutVerifyFragment.Dependencies>
