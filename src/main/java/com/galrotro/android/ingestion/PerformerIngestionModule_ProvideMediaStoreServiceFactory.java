/*
 * Supplies the media store source by asking the provided manager for getMediaStore() on each
 * get(). checkNotNull turns a null result into a NullPointerException carrying the message shown.
 */
package com.galrotro.android.ingestion;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PerformerIngestionModule_ProvideMediaStoreServiceFactory implements Factory<MediaStoreIngestionSource> {
  private final PerformerIngestionModule module;
  private final Provider<PerformerIngestionManager> managerProvider;

  @Override
  public MediaStoreIngestionSource get() {
    return Preconditions.checkNotNull(managerProvider.get().getMediaStore(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The asserts are only evaluated when assertions are enabled.
   */
  private PerformerIngestionModule_ProvideMediaStoreServiceFactory(PerformerIngestionModule module, Provider<PerformerIngestionManager> managerProvider) {
    assert module != null;
    this.module = module;
    assert managerProvider != null;
    this.managerProvider = managerProvider;
  }

  /**
   * The constructor is private, so this is the only way to obtain an instance.
   */
  public static Factory<MediaStoreIngestionSource> create(PerformerIngestionModule module, Provider<PerformerIngestionManager> managerProvider) {
    return new PerformerIngestionModule_ProvideMediaStoreServiceFactory(module, managerProvider);
  }
}
