/*
 * Fills eight fields of an existing AuthLoginFragment from stored Dagger providers, which cover
 * binding, scheduling, API, preferences, SmartLock and two distinct auth controller types. Nothing
 * resolves at construction. injectMembers calls get on each provider in a fixed order and passes
 * the result to a public static setter that assigns the fragment's field directly. Since values
 * are fetched per call, sharing between fragments is decided by the providers' bindings.
 */
package com.galrotro.android.ui.fragments.auth;

import com.galrotro.android.contract.AuthController;
import com.galrotro.android.auth.AuthLoginController;
import com.galrotro.android.rx.binder.RxBinder2;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.utilities.preferences.Preferences;
import com.galrotro.android.utilities.smartlock.SmartLockController;
import com.galrotro.android.utilities.smartlock.SmartLockCredentialFactory;
import com.galrotro.api.contract.GalroTroApiV2;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AuthLoginFragment_MembersInjector implements MembersInjector<AuthLoginFragment> {
  /**
   * AuthLoginController and AuthController are separate types with separate fields and providers,
   * so one cannot stand in for the other.
   */
  private final Provider<RxBinder2> rxBinderProvider;
  private final Provider<AuthLoginController> authLoginControllerProvider;
  private final Provider<RxSchedulerFactory2> rxSchedProvider;
  private final Provider<GalroTroApiV2> apiV2Provider;
  private final Provider<Preferences> preferencesProvider;
  private final Provider<SmartLockController> smartLockControllerProvider;
  private final Provider<SmartLockCredentialFactory> smartLockCredentialFactoryProvider;
  private final Provider<AuthController> authControllerProvider;

  /**
   * Assigns the providers as given with no null check; a null one surfaces as a
   * NullPointerException inside injectMembers.
   */
  public AuthLoginFragment_MembersInjector(Provider<RxBinder2> rxBinderProvider, Provider<AuthLoginController> authLoginControllerProvider, Provider<RxSchedulerFactory2> rxSchedProvider, Provider<GalroTroApiV2> apiV2Provider, Provider<Preferences> preferencesProvider, Provider<SmartLockController> smartLockControllerProvider, Provider<SmartLockCredentialFactory> smartLockCredentialFactoryProvider, Provider<AuthController> authControllerProvider) {
    this.rxBinderProvider = rxBinderProvider;
    this.authLoginControllerProvider = authLoginControllerProvider;
    this.rxSchedProvider = rxSchedProvider;
    this.apiV2Provider = apiV2Provider;
    this.preferencesProvider = preferencesProvider;
    this.smartLockControllerProvider = smartLockControllerProvider;
    this.smartLockCredentialFactoryProvider = smartLockCredentialFactoryProvider;
    this.authControllerProvider = authControllerProvider;
  }

  /**
   * Only wraps the constructor, with the eight providers in the same order.
   */
  public static MembersInjector<AuthLoginFragment> create(Provider<RxBinder2> rxBinderProvider, Provider<AuthLoginController> authLoginControllerProvider, Provider<RxSchedulerFactory2> rxSchedProvider, Provider<GalroTroApiV2> apiV2Provider, Provider<Preferences> preferencesProvider, Provider<SmartLockController> smartLockControllerProvider, Provider<SmartLockCredentialFactory> smartLockCredentialFactoryProvider, Provider<AuthController> authControllerProvider) {
    return new AuthLoginFragment_MembersInjector(rxBinderProvider, authLoginControllerProvider, rxSchedProvider, apiV2Provider, preferencesProvider, smartLockControllerProvider, smartLockCredentialFactoryProvider, authControllerProvider);
  }

  /**
   * Runs from rxBinder through authController in declaration order. If a provider's get throws
   * midway, the fields injected before it keep their new values and the rest stay as they were, so
   * a failure can leave the fragment half-configured.
   */
  @Override
  public void injectMembers(AuthLoginFragment instance) {
    injectRxBinder(instance, rxBinderProvider.get());
    injectAuthLoginController(instance, authLoginControllerProvider.get());
    injectRxSched(instance, rxSchedProvider.get());
    injectApiV2(instance, apiV2Provider.get());
    injectPreferences(instance, preferencesProvider.get());
    injectSmartLockController(instance, smartLockControllerProvider.get());
    injectSmartLockCredentialFactory(instance, smartLockCredentialFactoryProvider.get());
    injectAuthController(instance, authControllerProvider.get());
  }

  /**
   * Static and public so a caller can set rxBinder directly; the annotation's string must match
   * the real field name for the field to be traced.
   */
  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthLoginFragment.rxBinder")
  public static void injectRxBinder(AuthLoginFragment instance, RxBinder2 rxBinder) {
    instance.rxBinder = rxBinder;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthLoginFragment.authLoginController")
  public static void injectAuthLoginController(AuthLoginFragment instance, AuthLoginController authLoginController) {
    instance.authLoginController = authLoginController;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthLoginFragment.rxSched")
  public static void injectRxSched(AuthLoginFragment instance, RxSchedulerFactory2 rxSched) {
    instance.rxSched = rxSched;
  }

  /**
   * Writes the API client straight into the field; the field must be visible from this package.
   */
  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthLoginFragment.apiV2")
  public static void injectApiV2(AuthLoginFragment instance, GalroTroApiV2 apiV2) {
    instance.apiV2 = apiV2;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthLoginFragment.preferences")
  public static void injectPreferences(AuthLoginFragment instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthLoginFragment.smartLockController")
  public static void injectSmartLockController(AuthLoginFragment instance, SmartLockController smartLockController) {
    instance.smartLockController = smartLockController;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthLoginFragment.smartLockCredentialFactory")
  public static void injectSmartLockCredentialFactory(AuthLoginFragment instance, SmartLockCredentialFactory smartLockCredentialFactory) {
    instance.smartLockCredentialFactory = smartLockCredentialFactory;
  }

  /**
   * Runs last in injectMembers, so authController is the final field to be set.
   */
  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthLoginFragment.authController")
  public static void injectAuthController(AuthLoginFragment instance, AuthController authController) {
    instance.authController = authController;
  }
}
