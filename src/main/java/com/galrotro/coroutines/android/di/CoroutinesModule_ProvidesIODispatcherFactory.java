/*
 * Dagger Factory for the IoDispatcher binding, which delegates each request to
 * CoroutinesModule.providesIoDispatcher.
 */
package com.galrotro.coroutines.android.di;

import com.galrotro.coroutines.core.IoDispatcher;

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
public final class CoroutinesModule_ProvidesIODispatcherFactory implements Factory<IoDispatcher> {
  @Override
  public final IoDispatcher get() {
    // A fresh CoroutinesModule is built on every get and nothing is cached here, so whether calls
    // share one dispatcher depends on providesIoDispatcher.
    return new CoroutinesModule().providesIoDispatcher();
  }
}
