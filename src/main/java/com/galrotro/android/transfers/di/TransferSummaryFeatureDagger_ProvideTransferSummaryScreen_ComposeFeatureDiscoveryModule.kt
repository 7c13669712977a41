/*
 * Empty Dagger module that Anvil contributes to TransferSummaryFeatureDagger; it declares no
 * bindings itself.
 */
package com.galrotro.android.transfers.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(TransferSummaryFeatureDagger::class)
public class TransferSummaryFeatureDagger_ProvideTransferSummaryScreen_ComposeFeatureDiscoveryModule
