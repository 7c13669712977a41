/*
 * Dagger factory for the SgImageLoader binding that SdkTicketsModule provides for screenshots,
 * alongside the coil ImageLoader factory; the component resolves it through get().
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
public final class SdkTicketsModule_ProvideScreenshotSgImageLoaderFactory implements Factory<SgImageLoader> {
  @Override
  public final SgImageLoader get() {
    throw null;
  }
}
