/*
 * Implements Dagger's Factory for MembershipCardsApiService, so the graph obtains that service
 * through get() on this class rather than constructing it.
 */
package com.galrotro.android.dayofevent.repository.membershipcards;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MembershipCardsApiService_Factory implements Factory<MembershipCardsApiService> {
  @Override
  public final MembershipCardsApiService get() {
    throw null;
  }
}
