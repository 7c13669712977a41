/*
 * Fills eight fields of an existing AuthSignupFragment from stored Dagger providers, covering
 * analytics, two auth controller types, SmartLock, location, binding and scheduling. Construction
 * only keeps the providers. injectMembers asks each for a value at that moment and routes it
 * through a public static setter that assigns the field directly. Repeated calls fetch again, so
 * whether fragments share objects depends on the bindings behind the providers.
 */
package com.galrotro.android.ui.fragments.auth;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.auth.AuthLoginController;
import com.galrotro.android.location.controller.LegacyLocationController;
import com.galrotro.android.rx.binder.RxBinder2;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.utilities.smartlock.SmartLockController;
import com.galrotro.android.utilities.smartlock.SmartLockCredentialFactory;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AuthSignupFragment_MembersInjector implements MembersInjector<AuthSignupFragment> {
  /**
   * Each of the eight providers feeds exactly one setter; none is read until injectMembers is
   * called.
   */
  private final Provider<Analytics> analyticsProvider;
  private final Provider<AuthController> authControllerProvider;
  private final Provider<AuthLoginController> authLoginControllerProvider;
  private final Provider<SmartLockController> smartLockControllerProvider;
  private final Provider<SmartLockCredentialFactory> smartLockCredentialFactoryProvider;
  /**
   * The field is named locationController although it holds a LegacyLocationController, and its
   * setter and annotation use that field name.
   */
  private final Provider<LegacyLocationController> locationControllerProvider;
  private final Provider<RxBinder2> rxBinderProvider;
  private final Provider<RxSchedulerFactory2> rxSchedProvider;

  /**
   * Stores the providers without checks; any null one causes a NullPointerException later, inside
   * injectMembers.
   */
  public AuthSignupFragment_MembersInjector(Provider<Analytics> analyticsProvider, Provider<AuthController> authControllerProvider, Provider<AuthLoginController> authLoginControllerProvider, Provider<SmartLockController> smartLockControllerProvider, Provider<SmartLockCredentialFactory> smartLockCredentialFactoryProvider, Provider<LegacyLocationController> locationControllerProvider, Provider<RxBinder2> rxBinderProvider, Provider<RxSchedulerFactory2> rxSchedProvider) {
    this.analyticsProvider = analyticsProvider;
    this.authControllerProvider = authControllerProvider;
    this.authLoginControllerProvider = authLoginControllerProvider;
    this.smartLockControllerProvider = smartLockControllerProvider;
    this.smartLockCredentialFactoryProvider = smartLockCredentialFactoryProvider;
    this.locationControllerProvider = locationControllerProvider;
    this.rxBinderProvider = rxBinderProvider;
    this.rxSchedProvider = rxSchedProvider;
  }

  /**
   * Forwards to the constructor with the same argument order.
   */
  public static MembersInjector<AuthSignupFragment> create(Provider<Analytics> analyticsProvider, Provider<AuthController> authControllerProvider, Provider<AuthLoginController> authLoginControllerProvider, Provider<SmartLockController> smartLockControllerProvider, Provider<SmartLockCredentialFactory> smartLockCredentialFactoryProvider, Provider<LegacyLocationController> locationControllerProvider, Provider<RxBinder2> rxBinderProvider, Provider<RxSchedulerFactory2> rxSchedProvider) {
    return new AuthSignupFragment_MembersInjector(analyticsProvider, authControllerProvider, authLoginControllerProvider, smartLockControllerProvider, smartLockCredentialFactoryProvider, locationControllerProvider, rxBinderProvider, rxSchedProvider);
  }

  /**
   * Assigns from analytics through rxSched in declaration order. A throwing get leaves the earlier
   * fields already set and the later ones unset, so the fragment can end up partly injected.
   */
  @Override
  public void injectMembers(AuthSignupFragment instance) {
    injectAnalytics(instance, analyticsProvider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectAuthLoginController(instance, authLoginControllerProvider.get());
    injectSmartLockController(instance, smartLockControllerProvider.get());
    injectSmartLockCredentialFactory(instance, smartLockCredentialFactoryProvider.get());
    injectLocationController(instance, locationControllerProvider.get());
    injectRxBinder(instance, rxBinderProvider.get());
    injectRxSched(instance, rxSchedProvider.get());
  }

  /**
   * Public static setter; the annotation records the exact analytics field, which must stay
   * non-private for this direct write to compile.
   */
  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthSignupFragment.analytics")
  public static void injectAnalytics(AuthSignupFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthSignupFragment.authController")
  public static void injectAuthController(AuthSignupFragment instance, AuthController authController) {
    instance.authController = authController;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthSignupFragment.authLoginController")
  public static void injectAuthLoginController(AuthSignupFragment instance, AuthLoginController authLoginController) {
    instance.authLoginController = authLoginController;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthSignupFragment.smartLockController")
  public static void injectSmartLockController(AuthSignupFragment instance, SmartLockController smartLockController) {
    instance.smartLockController = smartLockController;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthSignupFragment.smartLockCredentialFactory")
  public static void injectSmartLockCredentialFactory(AuthSignupFragment instance, SmartLockCredentialFactory smartLockCredentialFactory) {
    instance.smartLockCredentialFactory = smartLockCredentialFactory;
  }

  /**
   * Accepts only a LegacyLocationController, so another location controller type cannot be passed
   * here.
   */
  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthSignupFragment.locationController")
  public static void injectLocationController(AuthSignupFragment instance, LegacyLocationController locationController) {
    instance.locationController = locationController;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthSignupFragment.rxBinder")
  public static void injectRxBinder(AuthSignupFragment instance, RxBinder2 rxBinder) {
    instance.rxBinder = rxBinder;
  }

  /**
   * Runs last in injectMembers, so rxSched is set only after all seven earlier injections succeed.
   */
  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthSignupFragment.rxSched")
  public static void injectRxSched(AuthSignupFragment instance, RxSchedulerFactory2 rxSched) {
    instance.rxSched = rxSched;
  }
}
