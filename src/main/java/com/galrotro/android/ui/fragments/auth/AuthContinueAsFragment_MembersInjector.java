/*
 * Writes an AuthController and an SgImageLoader into the matching fields of an existing
 * AuthContinueAsFragment. The two providers are stored at construction and queried only when
 * injectMembers runs. Each value then passes through a static setter that assigns the
 * package-visible field.
 */
package com.galrotro.android.ui.fragments.auth;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.image.core.SgImageLoader;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AuthContinueAsFragment_MembersInjector implements MembersInjector<AuthContinueAsFragment> {
  private final Provider<AuthController> authControllerProvider;
  private final Provider<SgImageLoader> imageLoaderProvider;

  public AuthContinueAsFragment_MembersInjector(Provider<AuthController> authControllerProvider, Provider<SgImageLoader> imageLoaderProvider) {
    this.authControllerProvider = authControllerProvider;
    this.imageLoaderProvider = imageLoaderProvider;
  }

  /**
   * Same argument order as the constructor; the two provider types differ, so swapped arguments do
   * not compile.
   */
  public static MembersInjector<AuthContinueAsFragment> create(Provider<AuthController> authControllerProvider, Provider<SgImageLoader> imageLoaderProvider) {
    return new AuthContinueAsFragment_MembersInjector(authControllerProvider, imageLoaderProvider);
  }

  /**
   * Fetches fresh values on every call, so injecting the same fragment twice replaces both fields
   * with whatever the providers return then.
   */
  @Override
  public void injectMembers(AuthContinueAsFragment instance) {
    injectAuthController(instance, authControllerProvider.get());
    injectImageLoader(instance, imageLoaderProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthContinueAsFragment.authController")
  public static void injectAuthController(AuthContinueAsFragment instance, AuthController authController) {
    instance.authController = authController;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthContinueAsFragment.imageLoader")
  public static void injectImageLoader(AuthContinueAsFragment instance, SgImageLoader imageLoader) {
    instance.imageLoader = imageLoader;
  }
}
