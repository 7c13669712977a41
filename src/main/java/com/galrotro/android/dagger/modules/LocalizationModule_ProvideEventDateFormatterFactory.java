/*
 * Dagger Factory for EventDateFormatter, annotated with empty scope and qualifier metadata; it
 * holds no state and receives no dependencies.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.utilities.datetime.EventDateFormatter;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class LocalizationModule_ProvideEventDateFormatterFactory implements Factory<EventDateFormatter> {
  @Override
  public final EventDateFormatter get() {
    throw null;
  }
}
