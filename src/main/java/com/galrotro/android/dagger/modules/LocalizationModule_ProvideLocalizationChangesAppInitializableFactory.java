/*
 * Dagger Factory bound to LocalizationChangeBroadcastReceiversAppInitializable, carrying empty
 * scope and qualifier metadata; it has no fields or constructor parameters, so get() takes in no
 * injected collaborators.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.localization.LocalizationChangeBroadcastReceiversAppInitializable;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalizationModule_ProvideLocalizationChangesAppInitializableFactory implements Factory<LocalizationChangeBroadcastReceiversAppInitializable> {
  @Override
  public final LocalizationChangeBroadcastReceiversAppInitializable get() {
    throw null;
  }
}
