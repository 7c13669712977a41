/*
 * Fills seven fields of an AuthActivity that already exists, because the object is built elsewhere
 * and cannot take these dependencies through a constructor. The constructor, or create, stores one
 * Provider per field. injectMembers then calls get on each provider and hands the value to a
 * matching static inject method, which writes the field directly. Because get runs on every
 * injectMembers call, whether two activities share an instance depends on each provider's binding,
 * not on this class.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.auth.AuthLoginController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.binder.RxBinder2;
import com.galrotro.android.tracking.TrackingSyncController;
import com.galrotro.android.utilities.smartlock.SmartLockController;
import com.galrotro.android.utilities.smartlock.SmartLockCredentialFactory;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class AuthActivity_MembersInjector implements MembersInjector<AuthActivity> {
  /**
   * Providers are held instead of values, so nothing is resolved until injectMembers runs; each of
   * these seven providers feeds exactly one of the seven inject methods below.
   */
  private final Provider<AuthLoginController> authLoginControllerProvider;
  private final Provider<TrackingSyncController> trackingSyncControllerProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<RxBinder2> rxBinderProvider;
  private final Provider<CrashReporter> crashReporterProvider;
  private final Provider<SmartLockController> smartLockControllerProvider;
  private final Provider<SmartLockCredentialFactory> credentialFactoryProvider;

  /**
   * Stores the providers without checking them, so a null provider shows up only later, as a
   * NullPointerException when injectMembers calls get on it.
   */
  public AuthActivity_MembersInjector(Provider<AuthLoginController> authLoginControllerProvider, Provider<TrackingSyncController> trackingSyncControllerProvider, Provider<Logger> loggerProvider, Provider<RxBinder2> rxBinderProvider, Provider<CrashReporter> crashReporterProvider, Provider<SmartLockController> smartLockControllerProvider, Provider<SmartLockCredentialFactory> credentialFactoryProvider) {
    this.authLoginControllerProvider = authLoginControllerProvider;
    this.trackingSyncControllerProvider = trackingSyncControllerProvider;
    this.loggerProvider = loggerProvider;
    this.rxBinderProvider = rxBinderProvider;
    this.crashReporterProvider = crashReporterProvider;
    this.smartLockControllerProvider = smartLockControllerProvider;
    this.credentialFactoryProvider = credentialFactoryProvider;
  }

  /**
   * Only forwards to the constructor, so its parameter order is the order callers must use.
   */
  public static MembersInjector<AuthActivity> create(Provider<AuthLoginController> authLoginControllerProvider, Provider<TrackingSyncController> trackingSyncControllerProvider, Provider<Logger> loggerProvider, Provider<RxBinder2> rxBinderProvider, Provider<CrashReporter> crashReporterProvider, Provider<SmartLockController> smartLockControllerProvider, Provider<SmartLockCredentialFactory> credentialFactoryProvider) {
    return new AuthActivity_MembersInjector(authLoginControllerProvider, trackingSyncControllerProvider, loggerProvider, rxBinderProvider, crashReporterProvider, smartLockControllerProvider, credentialFactoryProvider);
  }

  /**
   * Resolves and assigns in declaration order, from authLoginController to credentialFactory. If
   * one get throws, earlier fields are already written and later ones stay unset, leaving the
   * activity partly filled.
   */
  @Override
  public void injectMembers(AuthActivity instance) {
    injectAuthLoginController(instance, authLoginControllerProvider.get());
    injectTrackingSyncController(instance, trackingSyncControllerProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectRxBinder(instance, rxBinderProvider.get());
    injectCrashReporter(instance, crashReporterProvider.get());
    injectSmartLockController(instance, smartLockControllerProvider.get());
    injectCredentialFactory(instance, credentialFactoryProvider.get());
  }

  /**
   * Public and static, so code that already holds an AuthLoginController can set the field without
   * a provider. The annotation records the exact target field, and the direct assignment needs
   * that field to be visible from this package.
   */
  @InjectedFieldSignature("com.galrotro.android.ui.activities.AuthActivity.authLoginController")
  public static void injectAuthLoginController(AuthActivity instance, AuthLoginController authLoginController) {
    instance.authLoginController = authLoginController;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.activities.AuthActivity.trackingSyncController")
  public static void injectTrackingSyncController(AuthActivity instance, TrackingSyncController trackingSyncController) {
    instance.trackingSyncController = trackingSyncController;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.activities.AuthActivity.logger")
  public static void injectLogger(AuthActivity instance, Logger logger) {
    instance.logger = logger;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.activities.AuthActivity.rxBinder")
  public static void injectRxBinder(AuthActivity instance, RxBinder2 rxBinder) {
    instance.rxBinder = rxBinder;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.activities.AuthActivity.crashReporter")
  public static void injectCrashReporter(AuthActivity instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.activities.AuthActivity.smartLockController")
  public static void injectSmartLockController(AuthActivity instance, SmartLockController smartLockController) {
    instance.smartLockController = smartLockController;
  }

  @InjectedFieldSignature("com.galrotro.android.ui.activities.AuthActivity.credentialFactory")
  public static void injectCredentialFactory(AuthActivity instance, SmartLockCredentialFactory credentialFactory) {
    instance.credentialFactory = credentialFactory;
  }
}
