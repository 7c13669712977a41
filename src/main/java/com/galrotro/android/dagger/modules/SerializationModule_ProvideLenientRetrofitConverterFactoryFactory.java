/*
 * Declares the Dagger Factory for the lenient Retrofit Converter.Factory binding; the class
 * carries Dagger's metadata annotations and exposes only get().
 */
package com.galrotro.android.dagger.modules;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import retrofit2.Converter;

@DaggerGenerated
@ScopeMetadata
@QualifierMetadata
public final class SerializationModule_ProvideLenientRetrofitConverterFactoryFactory implements Factory<Converter.Factory> {
  @Override
  public final Converter.Factory get() {
    throw null;
  }
}
