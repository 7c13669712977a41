/*
 * Dagger factory typed to WidgetsRepository from the widgets package, reached through Factory.get,
 * and its metadata annotations name no scope or qualifier.
 */
package com.galrotro.android.dayofevent.repository;

import com.galrotro.android.dayofevent.repository.widgets.WidgetsRepository;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventRepositoryModule_Companion_ProvideWidgetsRepositoryFactory implements Factory<WidgetsRepository> {
  public WidgetsRepository get() {
    throw null;
  }
}
