/*
 * Dagger factory for DefaultDateFactory: get delegates to newInstance, which builds a fresh object
 * on every call, while create hands out one shared factory.
 */
package com.galrotro.domain.common.date;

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
public final class DefaultDateFactory_Factory implements Factory<DefaultDateFactory> {
  @Override
  public DefaultDateFactory get() {
    return newInstance();
  }

  // Returns the same factory object on every call, since it lives in the holder's static field.
  public static DefaultDateFactory_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DefaultDateFactory newInstance() {
    return new DefaultDateFactory();
  }

  // Holder-class idiom, under which JVM class initialization creates INSTANCE once, on first
  // access through create().
  public static final class InstanceHolder {
    static final DefaultDateFactory_Factory INSTANCE = new DefaultDateFactory_Factory();

    private InstanceHolder() {
    }
  }
}
