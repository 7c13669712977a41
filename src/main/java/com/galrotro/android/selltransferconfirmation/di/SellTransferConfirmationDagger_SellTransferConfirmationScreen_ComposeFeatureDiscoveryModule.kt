/*
 * Empty Dagger module contributed to FeatureDiscoveryScope rather than AppScope, with no bindings
 * in its body.
 */
package com.galrotro.android.selltransferconfirmation.di

import com.galrotro.anvil.feature.FeatureDiscoveryScope
import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(FeatureDiscoveryScope::class)
public class SellTransferConfirmationDagger_SellTransferConfirmationScreen_ComposeFeatureDiscoveryModule
