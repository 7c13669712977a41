/*
 * Fills a GenericContentImageView's imageLoader field from a Provider of SgImageLoader. The
 * constructor or create only stores the provider; each injectMembers call then asks the provider
 * for a loader and passes it to the static injectImageLoader, which writes the field.
 */
package com.galrotro.android.dayofevent.generic.content.view;

import com.galrotro.android.image.core.SgImageLoader;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger members injector for GenericContentImageView; it sets the image loader.
 */
@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class GenericContentImageView_MembersInjector implements MembersInjector<GenericContentImageView> {
  // Queried once per injectMembers call and never at construction, so the loader is resolved only
  // when a view is injected.
  private final Provider<SgImageLoader> imageLoaderProvider;

  public GenericContentImageView_MembersInjector(Provider<SgImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<GenericContentImageView> create(
      Provider<SgImageLoader> imageLoaderProvider) {
    return new GenericContentImageView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(GenericContentImageView instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  // Writes the field directly, so imageLoader must not be private on the view; callers can use
  // this to set a loader without going through a Provider.
  public static void injectImageLoader(GenericContentImageView instance,
      SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
