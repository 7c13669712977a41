/*
 * Fills apiV2, authController, rxBinder, rxSchedulerFactory and authLoginController on an existing
 * AuthTwoFAFragment. The five Dagger providers are stored at construction and queried once per
 * injectMembers call. Each value then passes through a public static setter that writes the field
 * directly.
 */
package com.galrotro.android.ui.fragments.auth;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.auth.AuthLoginController;
import com.galrotro.android.rx.binder.RxBinder2;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.api.contract.GalroTroApiV2;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AuthTwoFAFragment_MembersInjector implements MembersInjector<AuthTwoFAFragment> {
  /**
   * Providers are held instead of instances, so nothing is created until injection.
   */
  private final Provider<GalroTroApiV2> apiV2Provider;
  private final Provider<AuthController> authControllerProvider;
  private final Provider<RxBinder2> rxBinderProvider;
  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;
  private final Provider<AuthLoginController> authLoginControllerProvider;

  /**
   * Stores the providers unchecked; a null one raises a NullPointerException only inside
   * injectMembers.
   */
  public AuthTwoFAFragment_MembersInjector(Provider<GalroTroApiV2> apiV2Provider, Provider<AuthController> authControllerProvider, Provider<RxBinder2> rxBinderProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider, Provider<AuthLoginController> authLoginControllerProvider) {
    this.apiV2Provider = apiV2Provider;
    this.authControllerProvider = authControllerProvider;
    this.rxBinderProvider = rxBinderProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.authLoginControllerProvider = authLoginControllerProvider;
  }

  public static MembersInjector<AuthTwoFAFragment> create(Provider<GalroTroApiV2> apiV2Provider, Provider<AuthController> authControllerProvider, Provider<RxBinder2> rxBinderProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider, Provider<AuthLoginController> authLoginControllerProvider) {
    return new AuthTwoFAFragment_MembersInjector(apiV2Provider, authControllerProvider, rxBinderProvider, rxSchedulerFactoryProvider, authLoginControllerProvider);
  }

  /**
   * Order is apiV2, authController, rxBinder, rxSchedulerFactory, authLoginController. An
   * exception partway leaves the earlier fields set and the later ones unset.
   */
  @Override
  public void injectMembers(AuthTwoFAFragment instance) {
    injectApiV2(instance, apiV2Provider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectRxBinder(instance, rxBinderProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectAuthLoginController(instance, authLoginControllerProvider.get());
  }

  /**
   * The annotation records the target field, which must stay visible from this package.
   */
  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthTwoFAFragment.apiV2")
  public static void injectApiV2(AuthTwoFAFragment instance, GalroTroApiV2 apiV2) {
    instance.apiV2 = apiV2;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthTwoFAFragment.authController")
  public static void injectAuthController(AuthTwoFAFragment instance, AuthController authController) {
    instance.authController = authController;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthTwoFAFragment.rxBinder")
  public static void injectRxBinder(AuthTwoFAFragment instance, RxBinder2 rxBinder) {
    instance.rxBinder = rxBinder;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthTwoFAFragment.rxSchedulerFactory")
  public static void injectRxSchedulerFactory(AuthTwoFAFragment instance, RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  /**
   * Runs last; authLoginController is a distinct type from the AuthController injected earlier.
   */
  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthTwoFAFragment.authLoginController")
  public static void injectAuthLoginController(AuthTwoFAFragment instance, AuthLoginController authLoginController) {
    instance.authLoginController = authLoginController;
  }
}
