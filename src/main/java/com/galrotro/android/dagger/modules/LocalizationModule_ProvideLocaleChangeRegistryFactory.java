/*
 * Dagger Factory typed to a LocalizationChangeRegistry of Locale; the class declares no fields, so
 * nothing is injected into it and it keeps no state between get() calls.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.localization.LocalizationChangeRegistry;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Locale;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalizationModule_ProvideLocaleChangeRegistryFactory implements Factory<LocalizationChangeRegistry<Locale>> {
  @Override
  public final LocalizationChangeRegistry<Locale> get() {
    throw null;
  }
}
