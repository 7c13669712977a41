/*
 * get() asks the GalroTroJson singleton for its kotlinx Json serializer and returns it after a
 * null check; no Json is configured in this factory.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.json.GalroTroJson;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.Preconditions;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import kotlinx.serialization.json.Json;

/**
 * Dagger factory that exposes the shared GalroTroJson serializer as the Json binding.
 */
@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SerializationModule_ProvideApiStandardJsonFactory implements Factory<Json> {
  @Override
  public Json get() {
    Json serializer = GalroTroJson.INSTANCE.getSerializer();
    // Dagger's provides check: a null serializer raises NullPointerException here instead of
    // flowing into injected fields.
    Preconditions.checkNotNullFromProvides(serializer);
    return serializer;
  }

  public static final class InstanceHolder {
  }
}
