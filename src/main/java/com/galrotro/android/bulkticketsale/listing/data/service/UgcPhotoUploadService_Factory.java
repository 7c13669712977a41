/*
 * Declares the Dagger Factory bound to UgcPhotoUploadService, reached through get() whenever the
 * injection graph needs that service; its scope and qualifier metadata annotations hold no values.
 */
package com.galrotro.android.bulkticketsale.listing.data.service;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class UgcPhotoUploadService_Factory implements Factory<UgcPhotoUploadService> {
  @Override
  public UgcPhotoUploadService get() {
    throw null;
  }
}
