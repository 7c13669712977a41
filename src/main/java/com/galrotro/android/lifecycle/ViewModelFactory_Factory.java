/*
 * Dagger-generated Factory registered for the ViewModelFactory binding. It keeps no providers, so
 * get receives no dependencies.
 */
package com.galrotro.android.lifecycle;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class ViewModelFactory_Factory implements Factory<ViewModelFactory> {
  @Override
  public final ViewModelFactory get() {
    throw null;
  }
}
