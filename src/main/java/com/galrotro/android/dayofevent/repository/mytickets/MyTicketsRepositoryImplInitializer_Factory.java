/*
 * Declares the Dagger factory for MyTicketsRepositoryImplInitializer, letting a generated
 * component obtain that initializer through get() when it builds its dependency graph.
 */
package com.galrotro.android.dayofevent.repository.mytickets;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyTicketsRepositoryImplInitializer_Factory implements Factory<MyTicketsRepositoryImplInitializer> {
  @Override
  public final MyTicketsRepositoryImplInitializer get() {
    throw null;
  }
}
