/*
 * Supplies MembershipCardsRepository to Dagger through Factory.get, the one method of this final
 * class, and its metadata annotations record neither a scope nor any qualifier.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.membershipcards.MembershipCardsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventRepositoryModule_Companion_ProvideMembershipCardsRepositoryFactory implements Factory<MembershipCardsRepository> {
  public MembershipCardsRepository get() {
    throw null;
  }
}
