/*
 * Dagger Factory for CalendarPreferences, annotated with Dagger's generated, scope and qualifier
 * metadata; it stores nothing and implements only the get() method.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.dayofevent.calendar.data.CalendarPreferences;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class UserPreferencesModule_ProvideCalendarPreferencesFactory implements Factory<CalendarPreferences> {
  @Override
  public final CalendarPreferences get() {
    throw null;
  }
}
