/*
 * Dagger factory for LogcatHiringAdvertisementInitializer, which is referenced without an import,
 * so it resolves in this package; components obtain it via get().
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class GalroTroApplicationModule_ProvideGalroTroDeveloperHeadsUpFactory implements Factory<LogcatHiringAdvertisementInitializer> {
  @Override
  public LogcatHiringAdvertisementInitializer get() {
    throw null;
  }
}
