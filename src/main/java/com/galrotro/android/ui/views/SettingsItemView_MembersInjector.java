/*
 * Dagger members injector that sets SettingsItemView's imageLoader. create builds an injector
 * around the provider. injectMembers takes one SgImageLoader per call and passes it to the static
 * injectImageLoader, which assigns the field.
 */
package com.galrotro.android.ui.views;

import com.galrotro.android.image.core.SgImageLoader;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class SettingsItemView_MembersInjector implements MembersInjector<SettingsItemView> {
  private final Provider<SgImageLoader> imageLoaderProvider;

  public SettingsItemView_MembersInjector(Provider<SgImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<SettingsItemView> create(Provider<SgImageLoader> imageLoaderProvider) {
    return new SettingsItemView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(SettingsItemView instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.ui.views.SettingsItemView.imageLoader")
  public static void injectImageLoader(SettingsItemView instance, SgImageLoader imageLoader) {
    // Plain assignment, so imageLoader must stay non-private and keep the name given in
    // @InjectedFieldSignature.
    instance.imageLoader = imageLoader;
  }
}
