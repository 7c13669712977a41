/*
 * Dagger Factory that supplies TagModelMapper through its no-argument constructor, with empty
 * scope and qualifier metadata.
 */
package com.galrotro.android.geofencing.repository.sqldelight.mapper;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class TagModelMapper_Factory implements Factory<TagModelMapper> {
  @Override
  public TagModelMapper get() {
    // Each call constructs a new mapper, because the factory holds no cached instance.
    return new TagModelMapper();
  }

  public static final class InstanceHolder {
  }
}
