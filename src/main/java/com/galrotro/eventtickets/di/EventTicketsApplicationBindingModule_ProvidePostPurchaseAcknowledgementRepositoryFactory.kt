/*
 * Declares a Dagger Factory for PostPurchaseAcknowledgementRepository. Its constructor takes no
 * arguments, so it pulls in nothing else from the graph.
 */
package com.galrotro.eventtickets.di

import com.galrotro.eventtickets.core.repository.PostPurchaseAcknowledgementRepository
import dagger.internal.Factory

public class EventTicketsApplicationBindingModule_ProvidePostPurchaseAcknowledgementRepositoryFactory : Factory<PostPurchaseAcknowledgementRepository> {
  override fun `get`(): PostPurchaseAcknowledgementRepository = throw NullPointerException()

  public companion object
}
