/*
 * Feature-scoped subcomponent, merged with all FeatureScope contributions, whose only declared
 * member exposes the PayoutVerifyFragment that the graph builds.
 */
package com.galrotro.android.payoutverify.feature

import com.galrotro.android.payoutverify.view.PayoutVerifyFragment
import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.MergeSubcomponent

import dagger.Subcomponent

@FeatureScope
@MergeSubcomponent(scope = FeatureScope::class)
@Subcomponent
internal interface PayoutVerifyFragment_Component {
  public val fragment: PayoutVerifyFragment
}
