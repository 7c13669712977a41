/*
 * Dagger factory that returns a new DateFactoryImpl on every get call, without using the module it
 * stores.
 */
package com.galrotro.android.date;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class DateModule_ProvideDateFactoryFactory implements Factory<DateFactory> {
  private final DateModule module;

  private DateModule_ProvideDateFactoryFactory(DateModule module) {  
    assert module != null;
    this.module = module;
  }

  @Override
  public DateFactory get() {  
    // The null check cannot fail here, because a newly built instance is never null.
    return Preconditions.checkNotNull(
        (DateFactory) new DateFactoryImpl(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DateFactory> create(DateModule module) {  
    return new DateModule_ProvideDateFactoryFactory(module);
  }
}
