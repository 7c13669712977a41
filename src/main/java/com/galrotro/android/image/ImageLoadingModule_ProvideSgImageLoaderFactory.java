/*
 * Dagger Factory for a module's provideSgImageLoader binding, supplying the SgImageLoader type
 * through get(), with empty scope and qualifier metadata and raw or unchecked warnings silenced.
 */
package com.galrotro.android.image;

import com.galrotro.android.image.core.SgImageLoader;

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
public final class ImageLoadingModule_ProvideSgImageLoaderFactory implements Factory<SgImageLoader> {
  @Override
  public SgImageLoader get() {
    throw null;
  }
}
