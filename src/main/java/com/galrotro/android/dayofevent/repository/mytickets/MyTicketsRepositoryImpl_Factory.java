/*
 * Declares the Dagger factory for MyTicketsRepositoryImpl, which a generated component calls
 * through get() whenever the repository implementation must be supplied.
 */
package com.galrotro.android.dayofevent.repository.mytickets;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyTicketsRepositoryImpl_Factory implements Factory<MyTicketsRepositoryImpl> {
  @Override
  public final MyTicketsRepositoryImpl get() {
    throw null;
  }
}
