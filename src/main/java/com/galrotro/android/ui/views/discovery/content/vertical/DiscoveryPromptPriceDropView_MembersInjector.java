/*
 * Keeps one provider per dependency. When injectMembers runs, it pulls a value from each provider
 * and assigns it straight to the matching field of the given view. The static inject methods take
 * the value itself, so a caller that already holds a dependency can set that one field without any
 * provider.
 */
package com.galrotro.android.ui.views.discovery.content.vertical;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.image.core.SgImageLoader;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger members injector that fills the image loader and resources helper of
 * DiscoveryPromptPriceDropView.
 */
@DaggerGenerated
@QualifierMetadata
public final class DiscoveryPromptPriceDropView_MembersInjector implements MembersInjector<DiscoveryPromptPriceDropView> {
  private final Provider<SgImageLoader> imageLoaderProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  public DiscoveryPromptPriceDropView_MembersInjector(Provider<SgImageLoader> imageLoaderProvider,
      Provider<ResourcesHelper> resourcesHelperProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
  }

  /**
   * Same as calling the constructor. The providers are only stored here, so nothing is resolved
   * until injectMembers is called.
   */
  public static MembersInjector<DiscoveryPromptPriceDropView> create(
      Provider<SgImageLoader> imageLoaderProvider, Provider<ResourcesHelper> resourcesHelperProvider) {
    return new DiscoveryPromptPriceDropView_MembersInjector(imageLoaderProvider, resourcesHelperProvider);
  }

  @Override
  public void injectMembers(DiscoveryPromptPriceDropView instance) {
    // get() is called on every injection, so two views share an image loader only if the provider
    // returns the same object.
    injectImageLoader(instance, imageLoaderProvider.get());
    injectResourcesHelper(instance, resourcesHelperProvider.get());
  }

  /**
   * The annotation records the fully qualified target field, so it must keep naming the field this
   * method assigns.
   */
  @InjectedFieldSignature("com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryPromptPriceDropView.imageLoader")
  public static void injectImageLoader(DiscoveryPromptPriceDropView instance, SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.views.discovery.content.vertical.DiscoveryPromptPriceDropView.resourcesHelper")
  public static void injectResourcesHelper(DiscoveryPromptPriceDropView instance, ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }
}
