/*
 * Dagger factory for SgImageLoader from the day-of-event image module; its annotations list no
 * qualifier or scope, and it holds no providers.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.image.core.SgImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@DaggerGenerated
@QualifierMetadata
@ScopeMetadata
public final class AndroidDayOfEventImageModule_ProvideDayOfEventImageLoader$galrotro_android_releaseFactory implements Factory<SgImageLoader> {
  @Override
  public SgImageLoader get() {
    throw null;
  }
}
