/*
 * Dagger Factory typed to Retrofit's Converter.Factory, marked with Dagger's generated, scope and
 * qualifier metadata annotations, with get() as its single method.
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
public final class SerializationModule_ProvideRetrofitConverterFactoryFactory implements Factory<Converter.Factory> {
  @Override
  public final Converter.Factory get() {
    throw null;
  }
}
