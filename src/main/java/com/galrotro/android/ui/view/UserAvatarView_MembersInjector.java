/*
 * Dagger members injector that sets UserAvatarView's imageLoader from a Provider of SgImageLoader.
 * The component gets the injector through create. injectMembers then fetches one loader and hands
 * it to the static injectImageLoader, which assigns the field directly.
 */
package com.galrotro.android.ui.view;

import com.galrotro.android.image.core.SgImageLoader;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

@DaggerGenerated
@QualifierMetadata
public final class UserAvatarView_MembersInjector implements MembersInjector<UserAvatarView> {
  private final Provider<SgImageLoader> imageLoaderProvider;

  public UserAvatarView_MembersInjector(Provider<SgImageLoader> imageLoaderProvider) {
    this.imageLoaderProvider = imageLoaderProvider;
  }

  public static MembersInjector<UserAvatarView> create(Provider<SgImageLoader> imageLoaderProvider) {
    return new UserAvatarView_MembersInjector(imageLoaderProvider);
  }

  @Override
  public void injectMembers(UserAvatarView instance) {
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.ui.view.UserAvatarView.imageLoader")
  public static void injectImageLoader(UserAvatarView instance, SgImageLoader imageLoader) {
    // Plain field assignment, so imageLoader must remain non-private under the name given in
    // @InjectedFieldSignature.
    instance.imageLoader = imageLoader;
  }
}
