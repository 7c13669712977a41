/*
 * Keeps an SgImageLoader provider. For each injectMembers call it fetches one loader from that
 * provider and writes it into the banner view's imageLoader field through the static
 * injectImageLoader helper.
 */
package com.galrotro.android.ui.views.discovery.content;

import com.galrotro.android.image.core.SgImageLoader;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger members injector that fills the image loader of DiscoveryListItemBannerView.
 */
@QualifierMetadata
@DaggerGenerated
public final class DiscoveryListItemBannerView_MembersInjector implements MembersInjector<DiscoveryListItemBannerView> {
  /**
   * Final and set once, so every injection through this injector reads from the same provider.
   */
  private final Provider<SgImageLoader> imageLoaderProvider;

  public DiscoveryListItemBannerView_MembersInjector(Provider<SgImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<DiscoveryListItemBannerView> create(Provider<SgImageLoader> imageLoaderProvider) {
    return new DiscoveryListItemBannerView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(DiscoveryListItemBannerView instance) {
    // The provider is queried once per injected view, and the assignment itself is delegated to
    // the static helper.
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  /**
   * Static, so a loader can be set without an injector instance; the annotation records the full
   * name of the target field.
   */
  @InjectedFieldSignature("com.galrotro.android.ui.views.discovery.content.DiscoveryListItemBannerView.imageLoader")
  public static void injectImageLoader(DiscoveryListItemBannerView instance, SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
