/*
 * Dagger factory that supplies DayOfEventConditionMapperImpl to the graph. Its get() completes
 * only by throwing a NullPointerException and returns no mapper.
 */
package com.galrotro.android.dayofevent.notifications.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DayOfEventConditionMapperImpl_Factory implements Factory<DayOfEventConditionMapperImpl> {
  @Override
  public DayOfEventConditionMapperImpl get() {
    throw null;
  }
}
