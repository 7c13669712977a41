/*
 * The static provideFeatureController checks the module instance and then builds a
 * FeatureControllerImpl from the given set of value providers, while the instance method get()
 * throws null and so raises a NullPointerException.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.configuration.feature.FeatureControllerImpl;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import java.util.Set;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class FeatureControllerModule_ProvideFeatureControllerFactory implements Factory {
  public static FeatureControllerImpl provideFeatureController(FeatureControllerModule instance,
      Set valueProviders) {
    // fails on a null module
    instance.getClass();
    // Nothing here checks whether valueProviders is empty or null.
    return new FeatureControllerImpl(valueProviders);
  }

  @Override
  public Object get() {
    throw null;
  }
}
