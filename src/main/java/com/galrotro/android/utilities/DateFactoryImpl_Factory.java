/*
 * Dagger-generated factory that builds DateFactoryImpl with its no-argument constructor.
 */
package com.galrotro.android.utilities;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class DateFactoryImpl_Factory implements Factory<DateFactoryImpl> {
  @Override
  public final DateFactoryImpl get() {
    // Nothing is cached, so each get() call returns a new DateFactoryImpl instance.
    return new DateFactoryImpl();
  }

  public static final class InstanceHolder {
  }
}
