/*
 * Dagger Factory that provides the TranslationUpdater bound by SensorTranslationUpdaterModule;
 * injection sites obtain it by calling get.
 */
package com.galrotro.android.sensor;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SensorTranslationUpdaterModule_ProvideSensorTranslationModuleFactory implements Factory<TranslationUpdater> {
  @Override
  public final TranslationUpdater get() {
    throw null;
  }
}
