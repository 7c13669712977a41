/*
 * Fills a field of an already constructed TransferTicketView rather than building one: create
 * wraps a provider, and each injectMembers call asks that provider for a loader and hands it to
 * injectImageLoader.
 */
package com.galrotro.android.dayofevent.transfer;

import com.galrotro.android.image.core.SgImageLoader;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger members injector for TransferTicketView; it sets the image loader.
 */
@DaggerGenerated
@QualifierMetadata
public final class TransferTicketView_MembersInjector implements MembersInjector<TransferTicketView> {
  /**
   * Kept unresolved so a loader is obtained only when injection runs, not when the injector is
   * built.
   */
  private final Provider<SgImageLoader> imageLoaderProvider;

  public TransferTicketView_MembersInjector(Provider<SgImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<TransferTicketView> create(
      Provider<SgImageLoader> imageLoaderProvider) {
    return new TransferTicketView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(TransferTicketView instance) {
    // The provider is queried on every call; whether views share one loader depends on how the
    // provider is bound.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Static so code already holding a loader can set the field without a provider; the field must
   * be reachable from this package.
   */
  public static void injectImageLoader(TransferTicketView instance, SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
