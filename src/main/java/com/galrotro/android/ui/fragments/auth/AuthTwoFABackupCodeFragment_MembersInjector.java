/*
 * Fills six fields of an existing AuthTwoFABackupCodeFragment, including an
 * AdvertisingInfoController next to the API, auth and Rx dependencies. Providers are kept from
 * construction and resolved only when injectMembers runs. Each value goes through a static setter
 * that writes the package-visible field. Every call fetches again, so object sharing is governed
 * by the providers' bindings.
 */
package com.galrotro.android.ui.fragments.auth;

import com.galrotro.advertising.AdvertisingInfoController;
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
public final class AuthTwoFABackupCodeFragment_MembersInjector implements MembersInjector<AuthTwoFABackupCodeFragment> {
  /**
   * One provider per target field, read lazily in injectMembers.
   */
  private final Provider<GalroTroApiV2> apiV2Provider;
  private final Provider<AuthLoginController> authLoginControllerProvider;
  private final Provider<AuthController> authControllerProvider;
  private final Provider<AdvertisingInfoController> advertisingInfoControllerProvider;
  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;
  private final Provider<RxBinder2> rxBinderProvider;

  /**
   * Takes the providers as given; a null one fails only on its get call.
   */
  public AuthTwoFABackupCodeFragment_MembersInjector(Provider<GalroTroApiV2> apiV2Provider, Provider<AuthLoginController> authLoginControllerProvider, Provider<AuthController> authControllerProvider, Provider<AdvertisingInfoController> advertisingInfoControllerProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider, Provider<RxBinder2> rxBinderProvider) {
    this.apiV2Provider = apiV2Provider;
    this.authLoginControllerProvider = authLoginControllerProvider;
    this.authControllerProvider = authControllerProvider;
    this.advertisingInfoControllerProvider = advertisingInfoControllerProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.rxBinderProvider = rxBinderProvider;
  }

  /**
   * Only delegates to the constructor, keeping its argument order.
   */
  public static MembersInjector<AuthTwoFABackupCodeFragment> create(Provider<GalroTroApiV2> apiV2Provider, Provider<AuthLoginController> authLoginControllerProvider, Provider<AuthController> authControllerProvider, Provider<AdvertisingInfoController> advertisingInfoControllerProvider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider, Provider<RxBinder2> rxBinderProvider) {
    return new AuthTwoFABackupCodeFragment_MembersInjector(apiV2Provider, authLoginControllerProvider, authControllerProvider, advertisingInfoControllerProvider, rxSchedulerFactoryProvider, rxBinderProvider);
  }

  /**
   * Resolves apiV2 first and rxBinder last. A failure in any get halts the sequence and leaves the
   * remaining fields unassigned.
   */
  @Override
  public void injectMembers(AuthTwoFABackupCodeFragment instance) {
    injectApiV2(instance, apiV2Provider.get());
    injectAuthLoginController(instance, authLoginControllerProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectAdvertisingInfoController(instance, advertisingInfoControllerProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectRxBinder(instance, rxBinderProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthTwoFABackupCodeFragment.apiV2")
  public static void injectApiV2(AuthTwoFABackupCodeFragment instance, GalroTroApiV2 apiV2) {
    instance.apiV2 = apiV2;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthTwoFABackupCodeFragment.authLoginController")
  public static void injectAuthLoginController(AuthTwoFABackupCodeFragment instance, AuthLoginController authLoginController) {
    instance.authLoginController = authLoginController;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthTwoFABackupCodeFragment.authController")
  public static void injectAuthController(AuthTwoFABackupCodeFragment instance, AuthController authController) {
    instance.authController = authController;
  }

  /**
   * Among the shown fragment injectors, only this one writes an AdvertisingInfoController. The
   * annotation names the exact field written here.
   */
  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthTwoFABackupCodeFragment.advertisingInfoController")
  public static void injectAdvertisingInfoController(AuthTwoFABackupCodeFragment instance, AdvertisingInfoController advertisingInfoController) {
    instance.advertisingInfoController = advertisingInfoController;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthTwoFABackupCodeFragment.rxSchedulerFactory")
  public static void injectRxSchedulerFactory(AuthTwoFABackupCodeFragment instance, RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  /**
   * Runs last, so rxBinder is assigned only after the other five succeed.
   */
  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthTwoFABackupCodeFragment.rxBinder")
  public static void injectRxBinder(AuthTwoFABackupCodeFragment instance, RxBinder2 rxBinder) {
    instance.rxBinder = rxBinder;
  }
}
