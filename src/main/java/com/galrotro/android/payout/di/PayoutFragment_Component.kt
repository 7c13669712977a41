/*
 * Declares the feature-scoped Dagger subcomponent that builds PayoutFragment; Anvil merges into it
 * any bindings contributed to FeatureScope.
 */
package com.galrotro.android.payout.di

import com.galrotro.android.payout.view.PayoutFragment
import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.MergeSubcomponent
import dagger.Subcomponent

@FeatureScope
@MergeSubcomponent(scope = FeatureScope::class)
@Subcomponent
interface PayoutFragment_Component {
  fun getFragment(): PayoutFragment
}
