/*
 * Dagger Factory for ActivityBound, so a component can ask for instances through get(). Its scope
 * and qualifier metadata annotations take no arguments.
 */
package com.galrotro.android.anvil.activity;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class ActivityResultRegistryModule_ProvideActivityBoundFactory implements Factory<ActivityBound> {
  @Override
  public ActivityBound get() {
    throw null;
  }
}
