/*
 * Dagger factory for DayOfEventDeeplinkParser. get() does not construct a parser; it returns the
 * shared DayOfEventDeeplinkParser.INSTANCE, so every request made through this factory yields the
 * same object. The nested InstanceHolder is empty.
 */
package com.galrotro.android.dayofevent.deeplink;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class DayOfEventDeeplinkParser_Factory implements Factory<DayOfEventDeeplinkParser> {
  @Override
  public DayOfEventDeeplinkParser get() {
    return DayOfEventDeeplinkParser.INSTANCE;
  }

  public static final class InstanceHolder {
  }
}
