/*
 * Implements Dagger's Factory for MyTicketsRepository, so any class that depends on that
 * repository has it supplied through this class's get() method.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.mytickets.MyTicketsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventRepositoryModule_ProvideMyTicketsRepositoryFactory implements Factory<MyTicketsRepository> {
  @Override
  public final MyTicketsRepository get() {
    throw null;
  }
}
