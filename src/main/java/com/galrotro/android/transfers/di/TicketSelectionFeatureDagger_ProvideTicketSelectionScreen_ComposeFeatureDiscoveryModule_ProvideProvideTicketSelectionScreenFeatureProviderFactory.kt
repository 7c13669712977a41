/*
 * Supplies the ticket selection screen's ComposeFeatureProvider through Dagger's Factory
 * interface. get hands off to the static companion function, which builds a
 * TicketSelectionScreenFeatureProvider named after TicketSelectionPresentation's fully qualified
 * class name.
 */
package com.galrotro.android.transfers.di

import com.galrotro.android.transfers.presentation.ticketselection.TicketSelectionPresentation
import com.galrotro.di.feature.ComposeFeatureProvider
import dagger.internal.Factory

public class TicketSelectionFeatureDagger_ProvideTicketSelectionScreen_ComposeFeatureDiscoveryModule_ProvideProvideTicketSelectionScreenFeatureProviderFactory : Factory<ComposeFeatureProvider<*, *, out @JvmSuppressWildcards kotlin.Any>> {
  /**
   * Each call builds a new provider, because nothing is cached.
   */
  override fun `get`(): ComposeFeatureProvider<*, *, out @JvmSuppressWildcards kotlin.Any> =
  provideProvideTicketSelectionScreenFeatureProvider()

  public companion object {
    // qualifiedName!! throws if the class has no qualified name, as local or anonymous classes do;
    // TicketSelectionPresentation is an imported top-level reference.
    @JvmStatic
    public fun provideProvideTicketSelectionScreenFeatureProvider(): TicketSelectionScreenFeatureProvider =
    TicketSelectionScreenFeatureProvider(TicketSelectionPresentation::class.qualifiedName!!)
  }
}
