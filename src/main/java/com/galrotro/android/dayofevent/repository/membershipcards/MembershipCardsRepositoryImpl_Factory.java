/*
 * Implements Dagger's Factory for MembershipCardsRepositoryImpl, so the graph obtains that
 * repository through get() on this class rather than building it.
 */
package com.galrotro.android.dayofevent.repository.membershipcards;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MembershipCardsRepositoryImpl_Factory implements Factory<MembershipCardsRepositoryImpl> {
  @Override
  public final MembershipCardsRepositoryImpl get() {
    throw null;
  }
}
