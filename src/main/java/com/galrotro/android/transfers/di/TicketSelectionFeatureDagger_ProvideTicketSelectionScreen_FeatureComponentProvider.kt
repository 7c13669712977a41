/*
 * Anvil contributes this interface to TicketSelectionFeatureDagger to expose the screen's feature
 * component. The provideComponent lambda in TicketSelectionScreenFeatureProvider calls its one
 * method.
 */
package com.galrotro.android.transfers.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(TicketSelectionFeatureDagger::class)
public interface TicketSelectionFeatureDagger_ProvideTicketSelectionScreen_FeatureComponentProvider {
  public fun provideTicketSelectionFeatureDagger_ProvideTicketSelectionScreen_FeatureComponent():
      TicketSelectionFeatureDagger_ProvideTicketSelectionScreen_FeatureComponent
}
