/*
 * Dagger factory that builds a new AuthExpirationHandler on every get() call; nothing is cached
 * here. Each call pulls fresh values from four providers: the Application, which yields the
 * activity lifecycle callback registrar, an AuthController, an ActivitySafeNavigator and the
 * Scheduler from mainSchedulerProvider. Instances come only from create, since the constructor is
 * private.
 */
package com.galrotro.android.auth;

import android.app.Application;

import com.galrotro.android.GalroTroApplication;
import com.galrotro.android.contract.AuthController;
import com.galrotro.navigation.utils.ActivitySafeNavigator;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import io.reactivex.Scheduler;

import javax.inject.Provider;

public final class AuthModule_ProvideAuthExpirationHandlerFactory implements Factory<AuthExpirationHandler> {
  private final AuthModule module;
  private final Provider<Application> applicationProvider;
  private final Provider<AuthController> authControllerProvider;
  private final Provider<ActivitySafeNavigator> navigatorProvider;
  private final Provider<Scheduler> mainSchedulerProvider;

  /**
   * Each assert runs only when JVM assertions are enabled; otherwise null arguments are stored as
   * they are.
   */
  private AuthModule_ProvideAuthExpirationHandlerFactory(AuthModule module, Provider<Application> applicationProvider, Provider<AuthController> authControllerProvider, Provider<ActivitySafeNavigator> navigatorProvider, Provider<Scheduler> mainSchedulerProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert authControllerProvider != null;
    this.authControllerProvider = authControllerProvider;
    assert navigatorProvider != null;
    this.navigatorProvider = navigatorProvider;
    assert mainSchedulerProvider != null;
    this.mainSchedulerProvider = mainSchedulerProvider;
  }

  @Override public AuthExpirationHandler get() {    
    // The cast requires the Application from applicationProvider to be a GalroTroApplication; any
    // other Application type throws ClassCastException here. The providers are read left to right
    // in argument order.
    return Preconditions.checkNotNull(new AuthExpirationHandler(((GalroTroApplication) applicationProvider.get()).getActivityLifecycleCallbackRegistrar(), authControllerProvider.get(), navigatorProvider.get(), mainSchedulerProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<AuthExpirationHandler> create(AuthModule module, Provider<Application> applicationProvider, Provider<AuthController> authControllerProvider, Provider<ActivitySafeNavigator> navigatorProvider, Provider<Scheduler> mainSchedulerProvider) {    
    return new AuthModule_ProvideAuthExpirationHandlerFactory(module, applicationProvider, authControllerProvider, navigatorProvider, mainSchedulerProvider);
  }
}
