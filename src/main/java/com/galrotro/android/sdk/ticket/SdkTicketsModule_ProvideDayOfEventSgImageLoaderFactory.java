/*
 * Dagger factory for the SgImageLoader binding from SdkTicketsModule's day-of-event provider; the
 * component calls get() when that loader is requested for injection.
 */
package com.galrotro.android.sdk.ticket;

import com.galrotro.android.image.core.SgImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkTicketsModule_ProvideDayOfEventSgImageLoaderFactory implements Factory<SgImageLoader> {
  @Override
  public final SgImageLoader get() {
    throw null;
  }
}
