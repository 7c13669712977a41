/*
 * Supplies ActivityResultEffectFactory to a Dagger component through the Factory interface. Its
 * get() method is the one point a component calls when it needs that dependency, and the class
 * declares no constructor or fields.
 */
package com.galrotro.android.anvil.activity;

import com.galrotro.android.activityresult_effects.ActivityResultEffectFactory;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityResultRegistryModule_ProvideActivityResultEffectFactoryFactory implements Factory<ActivityResultEffectFactory> {
  @Override
  public ActivityResultEffectFactory get() {
    throw null;
  }
}
