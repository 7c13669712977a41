/*
 * Anvil-contributed accessor interface; the fragment module's provideComponent lambda calls its
 * method to get the fragment subcomponent.
 */
package com.galrotro.android.payoutverify.feature

import com.galrotro.anvil.feature.FeatureScope
import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(FeatureScope::class)
internal interface PayoutVerifyFragment_ComponentProvider {
  public fun providePayoutVerifyFragment_Component(): PayoutVerifyFragment_Component
}
