package com.galrotro.coroutines.android.di;

import com.galrotro.coroutines.core.IODispatcher;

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
public final class CoroutinesModule_ProvidesIODispatcherFactory implements Factory<IODispatcher> {
  @Override
  public final IODispatcher get() {
    throw null;
  }
}
