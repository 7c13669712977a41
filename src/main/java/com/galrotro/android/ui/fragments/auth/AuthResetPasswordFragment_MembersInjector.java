/*
 * Fills five fields of an existing AuthResetPasswordFragment: rxBinder, analytics, apiV2,
 * rxSchedulerFactory and authLoginController. Each comes from its own Dagger provider, stored at
 * construction and queried only inside injectMembers. Every value goes through a static setter
 * that writes the package-visible field, and callers may use these setters on their own.
 */
package com.galrotro.android.ui.fragments.auth;

import com.galrotro.android.analytics.Analytics;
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
public final class AuthResetPasswordFragment_MembersInjector implements MembersInjector<AuthResetPasswordFragment> {
  /**
   * One provider per injected field; the values are fetched lazily, once per injectMembers call.
   */
  private final Provider<RxBinder2> rxBinderProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<GalroTroApiV2> apiV2Provider;
  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;
  private final Provider<AuthLoginController> authLoginControllerProvider;

  /**
   * Does no validation, so a null provider fails only on its first get call.
   */
  public AuthResetPasswordFragment_MembersInjector(Provider<RxBinder2> rxBinderProvider, Provider<Analytics> analyticsProvider, Provider<GalroTroApiV2> apiV2Provider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider, Provider<AuthLoginController> authLoginControllerProvider) {
    this.rxBinderProvider = rxBinderProvider;
    this.analyticsProvider = analyticsProvider;
    this.apiV2Provider = apiV2Provider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.authLoginControllerProvider = authLoginControllerProvider;
  }

  public static MembersInjector<AuthResetPasswordFragment> create(Provider<RxBinder2> rxBinderProvider, Provider<Analytics> analyticsProvider, Provider<GalroTroApiV2> apiV2Provider, Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider, Provider<AuthLoginController> authLoginControllerProvider) {
    return new AuthResetPasswordFragment_MembersInjector(rxBinderProvider, analyticsProvider, apiV2Provider, rxSchedulerFactoryProvider, authLoginControllerProvider);
  }

  /**
   * Injects in the order rxBinder, analytics, apiV2, rxSchedulerFactory, authLoginController. An
   * exception from any get stops the sequence and leaves the later fields unset.
   */
  @Override
  public void injectMembers(AuthResetPasswordFragment instance) {
    injectRxBinder(instance, rxBinderProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectApiV2(instance, apiV2Provider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectAuthLoginController(instance, authLoginControllerProvider.get());
  }

  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthResetPasswordFragment.rxBinder")
  public static void injectRxBinder(AuthResetPasswordFragment instance, RxBinder2 rxBinder) {
    instance.rxBinder = rxBinder;
  }

  /**
   * The annotation ties this setter to the analytics field, so renaming that field breaks the
   * direct assignment.
   */
  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthResetPasswordFragment.analytics")
  public static void injectAnalytics(AuthResetPasswordFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthResetPasswordFragment.apiV2")
  public static void injectApiV2(AuthResetPasswordFragment instance, GalroTroApiV2 apiV2) {
    instance.apiV2 = apiV2;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthResetPasswordFragment.rxSchedulerFactory")
  public static void injectRxSchedulerFactory(AuthResetPasswordFragment instance, RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  /**
   * Runs last, so authLoginController is assigned only after the other four succeed.
   */
  @InjectedFieldSignature("com.galrotro.android.ui.fragments.auth.AuthResetPasswordFragment.authLoginController")
  public static void injectAuthLoginController(AuthResetPasswordFragment instance, AuthLoginController authLoginController) {
    instance.authLoginController = authLoginController;
  }
}
