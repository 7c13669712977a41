/*
 * Anvil contributes this interface to RecipientSelectionFeatureDagger to expose the screen's
 * feature component. The provideComponent lambda in RecipientSelectionScreenFeatureProvider calls
 * its one method.
 */
package com.galrotro.android.transfers.di

import com.squareup.anvil.annotations.ContributesTo

@ContributesTo(RecipientSelectionFeatureDagger::class)
public interface RecipientSelectionFeatureDagger_ProvideRecipientSelectionScreen_FeatureComponentProvider {
  public fun provideRecipientSelectionFeatureDagger_ProvideRecipientSelectionScreen_FeatureComponent():
      RecipientSelectionFeatureDagger_ProvideRecipientSelectionScreen_FeatureComponent
}
