/*
 * Empty Dagger module that Anvil contributes to TicketSelectionFeatureDagger; it declares no
 * bindings itself.
 */
package com.galrotro.android.transfers.di

import com.squareup.anvil.annotations.ContributesTo
import dagger.Module

@Module
@ContributesTo(TicketSelectionFeatureDagger::class)
public class TicketSelectionFeatureDagger_ProvideTicketSelectionScreen_ComposeFeatureDiscoveryModule
