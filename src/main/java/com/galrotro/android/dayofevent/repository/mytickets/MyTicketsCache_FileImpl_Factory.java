/*
 * Declares the Dagger factory for MyTicketsCache.FileImpl, which a generated component asks
 * through get() whenever that type must be supplied.
 */
package com.galrotro.android.dayofevent.repository.mytickets;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class MyTicketsCache_FileImpl_Factory implements Factory<MyTicketsCache.FileImpl> {
  @Override
  public final MyTicketsCache.FileImpl get() {
    throw null;
  }
}
