/*
 * Supplies the persistent job provider, creating a fresh DefaultPersistentJobProvider on every get
 * call.
 */
package com.galrotro.android.sgjob.runner;

import com.galrotro.android.sgjob.DefaultPersistentJobProvider;
import com.galrotro.android.sgjob.PersistentJobProvider;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SgJobFactoryModule_ProvidePersistentTasksFactory implements Factory<PersistentJobProvider> {
  private final SgJobFactoryModule module;

  @Override
  public PersistentJobProvider get() {
    // checkNotNull would fail with this message on a null value; a newly created instance is never
    // null, so it always passes.
    return Preconditions.checkNotNull(
        (PersistentJobProvider) new DefaultPersistentJobProvider(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PersistentJobProvider> create(
      SgJobFactoryModule module) {
    return new SgJobFactoryModule_ProvidePersistentTasksFactory(module);
  }

  private SgJobFactoryModule_ProvidePersistentTasksFactory(SgJobFactoryModule module) {
    // The assert only runs when Java assertions are enabled; otherwise a null module is stored as
    // it is.
    assert module != null;
    this.module = module;
  }
}
