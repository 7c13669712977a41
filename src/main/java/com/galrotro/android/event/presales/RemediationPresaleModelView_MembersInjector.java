/*
 * Dagger members injector that gives each RemediationPresaleModelView an SgImageLoader. The
 * constructor or create keeps the provider, and each injectMembers call pulls a loader from it and
 * passes it to the view's setter.
 */
package com.galrotro.android.event.presales;

import com.galrotro.android.image.core.SgImageLoader;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger's members injector for RemediationPresaleModelView: sets the image loader from its provider.
 */
@DaggerGenerated
@QualifierMetadata
public final class RemediationPresaleModelView_MembersInjector implements MembersInjector<RemediationPresaleModelView> {
  /**
   * Loader source; whether get returns a new or a shared loader depends on how Dagger scopes the
   * binding.
   */
  private final Provider<SgImageLoader> imageLoaderProvider;

  public RemediationPresaleModelView_MembersInjector(Provider<SgImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Static factory with the same effect as calling the constructor.
   */
  public static MembersInjector<RemediationPresaleModelView> create(Provider<SgImageLoader> imageLoaderProvider) {
    return new RemediationPresaleModelView_MembersInjector(imageLoaderProvider);
  }

  /**
   * Calls get once per injection, so each view gets whatever the provider returns at that moment.
   */
  @Override
  public void injectMembers(RemediationPresaleModelView instance) {
    instance.setImageLoader(imageLoaderProvider.get());
  }
}
