/*
 * Dagger factory for the coil ImageLoader binding that SdkTicketsModule provides for screenshots;
 * the component resolves that loader through get().
 */
package com.galrotro.android.sdk.ticket;

import coil.ImageLoader;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class SdkTicketsModule_ProvideScreenshotImageLoaderFactory implements Factory<ImageLoader> {
  @Override
  public final ImageLoader get() {
    throw null;
  }
}
