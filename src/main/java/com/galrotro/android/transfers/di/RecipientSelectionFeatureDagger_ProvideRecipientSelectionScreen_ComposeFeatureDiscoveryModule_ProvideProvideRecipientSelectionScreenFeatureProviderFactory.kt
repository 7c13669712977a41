/*
 * Supplies the recipient selection screen's ComposeFeatureProvider through Dagger's Factory
 * interface. get hands off to the static companion function, which builds a
 * RecipientSelectionScreenFeatureProvider named after TransferRecipientPresentation's fully
 * qualified class name.
 */
package com.galrotro.android.transfers.di

import com.galrotro.android.transfers.presentation.recipient.TransferRecipientPresentation
import com.galrotro.di.feature.ComposeFeatureProvider
import dagger.internal.Factory

public class RecipientSelectionFeatureDagger_ProvideRecipientSelectionScreen_ComposeFeatureDiscoveryModule_ProvideProvideRecipientSelectionScreenFeatureProviderFactory : Factory<ComposeFeatureProvider<*, *, out @JvmSuppressWildcards kotlin.Any>> {
  /**
   * Each call builds a new provider, because nothing is cached.
   */
  override fun `get`(): ComposeFeatureProvider<*, *, out @JvmSuppressWildcards kotlin.Any> =
  provideProvideRecipientSelectionScreenFeatureProvider()

  public companion object {
    // qualifiedName!! throws if the class has no qualified name, as local or anonymous classes do;
    // TransferRecipientPresentation is an imported top-level reference.
    @JvmStatic
    public fun provideProvideRecipientSelectionScreenFeatureProvider(): RecipientSelectionScreenFeatureProvider =
    RecipientSelectionScreenFeatureProvider(TransferRecipientPresentation::class.qualifiedName!!)
  }
}
