/*
 * Fills the preferences, loginController, binder and logger fields of an existing
 * AuthDeeplinkActivity from four stored Dagger providers. injectMembers asks each provider for a
 * value at call time and routes it through a public static setter that assigns the field directly.
 * Callers can also use those setters alone to place their own objects, for example in tests.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.auth.AuthLoginController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.binder.RxBinder2;
import com.galrotro.android.utilities.preferences.Preferences;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AuthDeeplinkActivity_MembersInjector implements MembersInjector<AuthDeeplinkActivity> {
  private final Provider<Preferences> preferencesProvider;
  private final Provider<AuthLoginController> loginControllerProvider;
  private final Provider<RxBinder2> binderProvider;
  private final Provider<Logger> loggerProvider;

  /**
   * Keeps the providers unchecked, so any null among them fails only when injectMembers runs.
   */
  public AuthDeeplinkActivity_MembersInjector(Provider<Preferences> preferencesProvider, Provider<AuthLoginController> loginControllerProvider, Provider<RxBinder2> binderProvider, Provider<Logger> loggerProvider) {
    this.preferencesProvider = preferencesProvider;
    this.loginControllerProvider = loginControllerProvider;
    this.binderProvider = binderProvider;
    this.loggerProvider = loggerProvider;
  }

  public static MembersInjector<AuthDeeplinkActivity> create(Provider<Preferences> preferencesProvider, Provider<AuthLoginController> loginControllerProvider, Provider<RxBinder2> binderProvider, Provider<Logger> loggerProvider) {
    return new AuthDeeplinkActivity_MembersInjector(preferencesProvider, loginControllerProvider, binderProvider, loggerProvider);
  }

  /**
   * The order is fixed: preferences, then loginController, binder, logger. An exception from one
   * get leaves every field after it unassigned.
   */
  @Override
  public void injectMembers(AuthDeeplinkActivity instance) {
    injectPreferences(instance, preferencesProvider.get());
    injectLoginController(instance, loginControllerProvider.get());
    injectBinder(instance, binderProvider.get());
    injectLogger(instance, loggerProvider.get());
  }

  /**
   * The annotation names the exact field written here. Renaming AuthDeeplinkActivity.preferences,
   * or making it private, breaks this assignment.
   */
  @InjectedFieldSignature("com.galrotro.android.ui.activities.AuthDeeplinkActivity.preferences")
  public static void injectPreferences(AuthDeeplinkActivity instance, Preferences preferences) {
    instance.preferences = preferences;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.activities.AuthDeeplinkActivity.loginController")
  public static void injectLoginController(AuthDeeplinkActivity instance, AuthLoginController loginController) {
    instance.loginController = loginController;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.activities.AuthDeeplinkActivity.binder")
  public static void injectBinder(AuthDeeplinkActivity instance, RxBinder2 binder) {
    instance.binder = binder;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.activities.AuthDeeplinkActivity.logger")
  public static void injectLogger(AuthDeeplinkActivity instance, Logger logger) {
    instance.logger = logger;
  }
}
