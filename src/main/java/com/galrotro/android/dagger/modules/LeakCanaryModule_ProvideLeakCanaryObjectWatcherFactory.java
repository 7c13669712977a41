/*
 * Dagger Factory for the ObjectWatcher binding, keeping no dependencies and returning nothing from
 * get().
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.utilities.leakcanary.ObjectWatcher;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class LeakCanaryModule_ProvideLeakCanaryObjectWatcherFactory implements Factory<ObjectWatcher> {
  @Override
  public ObjectWatcher get() {
    // Throwing null raises a NullPointerException, so every call to get() fails instead of
    // supplying an ObjectWatcher.
    throw null;
  }
}
