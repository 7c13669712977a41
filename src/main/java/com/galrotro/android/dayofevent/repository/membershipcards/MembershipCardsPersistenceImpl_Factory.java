/*
 * Implements Dagger's Factory for MembershipCardsPersistenceImpl, so the graph obtains that
 * persistence object through get() on this class.
 */
package com.galrotro.android.dayofevent.repository.membershipcards;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MembershipCardsPersistenceImpl_Factory implements Factory<MembershipCardsPersistenceImpl> {
  @Override
  public final MembershipCardsPersistenceImpl get() {
    throw null;
  }
}
