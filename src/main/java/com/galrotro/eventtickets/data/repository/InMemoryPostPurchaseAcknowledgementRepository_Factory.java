/*
 * Dagger Factory for InMemoryPostPurchaseAcknowledgementRepository. It needs no providers because
 * the repository is built with no arguments.
 */
package com.galrotro.eventtickets.data.repository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class InMemoryPostPurchaseAcknowledgementRepository_Factory implements Factory<InMemoryPostPurchaseAcknowledgementRepository> {
  @Override
  public InMemoryPostPurchaseAcknowledgementRepository get() {
    // Each call returns a new repository, so in-memory state is shared only among callers that
    // hold the same instance.
    return new InMemoryPostPurchaseAcknowledgementRepository();
  }

  public static final class InstanceHolder {
  }
}
