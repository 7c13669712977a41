/*
 * Dagger factory typed to MyTicketsRepositoryImpl from the mytickets package, with Factory.get as
 * its only member, and its scope and qualifier metadata annotations stay empty.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepositoryImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventRepositoryModule_Companion_ProvideMyTicketsRepositoryImplFactory implements Factory<MyTicketsRepositoryImpl> {
  public MyTicketsRepositoryImpl get() {
    throw null;
  }
}
