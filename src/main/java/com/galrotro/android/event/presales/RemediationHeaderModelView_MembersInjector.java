/*
 * Dagger members injector that gives each RemediationHeaderModelView an SgImageLoader. The
 * constructor or create stores the provider, and every injectMembers call asks that provider for a
 * loader and hands it to the view's setter.
 */
package com.galrotro.android.event.presales;

import com.galrotro.android.image.core.SgImageLoader;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger's members injector for RemediationHeaderModelView: sets the image loader from its provider.
 */
@DaggerGenerated
@QualifierMetadata
public final class RemediationHeaderModelView_MembersInjector implements MembersInjector<RemediationHeaderModelView> {
  /**
   * Loader source; whether each get returns a new or a shared instance depends on how Dagger
   * scopes the binding.
   */
  private final Provider<SgImageLoader> imageLoaderProvider;

  public RemediationHeaderModelView_MembersInjector(Provider<SgImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<RemediationHeaderModelView> create(Provider<SgImageLoader> imageLoaderProvider) {
    return new RemediationHeaderModelView_MembersInjector(imageLoaderProvider);
  }

  /**
   * Calls get once per injection, so injecting the same view twice makes two provider calls.
   */
  @Override
  public void injectMembers(RemediationHeaderModelView instance) {
    instance.setImageLoader(imageLoaderProvider.get());
  }
}
