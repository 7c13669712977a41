/*
 * Dagger factory typed to MembershipCardsDiskCache from the membershipcards package, served
 * through Factory.get with no scope or qualifier recorded in its metadata annotations.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsDiskCache;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventRepositoryModule_Companion_ProvideMembershipCardsCacheFactory implements Factory<MembershipCardsDiskCache> {
  public MembershipCardsDiskCache get() {
    throw null;
  }
}
