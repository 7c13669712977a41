/*
 * Fills imageLoader and resourcesHelper on an existing AuthTwoFAUserInfoView from two stored
 * Dagger providers. Unlike the other injectors, injectMembers writes the fields inline, with no
 * static setters and no field-signature annotations.
 */
package com.galrotro.android.ui.views.auth;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.image.core.SgImageLoader;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AuthTwoFAUserInfoView_MembersInjector implements MembersInjector<AuthTwoFAUserInfoView> {
  private final Provider<SgImageLoader> imageLoaderProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  public AuthTwoFAUserInfoView_MembersInjector(Provider<SgImageLoader> imageLoaderProvider,
      Provider<ResourcesHelper> resourcesHelperProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
  }

  @Override
  public void injectMembers(AuthTwoFAUserInfoView instance) {
    // imageLoader is assigned before resourcesHelper, so if the resourcesHelper provider throws,
    // only imageLoader has been set.
    instance.imageLoader = imageLoaderProvider.get();
    instance.resourcesHelper = resourcesHelperProvider.get();
  }

  public static MembersInjector<AuthTwoFAUserInfoView> create(
      Provider<SgImageLoader> imageLoaderProvider, Provider<ResourcesHelper> resourcesHelperProvider) {
    return new AuthTwoFAUserInfoView_MembersInjector(imageLoaderProvider, resourcesHelperProvider);
  }
}
