/*
 * Fills the two injected fields of a ViewFromSeatFragment from Dagger providers. The logger goes
 * through BaseGalroTroFragment_MembersInjector because that field is inherited, and the image
 * loader goes through this class's own injectImageLoader. Providers are stored at construction and
 * only read when injectMembers runs, one get() per field on each call.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.image.core.SgImageLoader;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ViewFromSeatFragment_MembersInjector implements MembersInjector<ViewFromSeatFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<SgImageLoader> imageLoaderProvider;

  public ViewFromSeatFragment_MembersInjector(Provider<Logger> loggerProvider,
      Provider<SgImageLoader> imageLoaderProvider) {
    this.loggerProvider = loggerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<ViewFromSeatFragment> create(Provider<Logger> loggerProvider,
      Provider<SgImageLoader> imageLoaderProvider) {
    return new ViewFromSeatFragment_MembersInjector(loggerProvider, imageLoaderProvider);
  }

  @Override
  public void injectMembers(ViewFromSeatFragment instance) {
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  // Public and static, so the image-loader field can be set without an injector instance. It
  // assigns the field directly, null included.
  public static void injectImageLoader(ViewFromSeatFragment instance, SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
