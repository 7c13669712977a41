/*
 * Fills four fields of an existing DefaultTrackedEventChangedListener: the auth controller,
 * logged-out tracking, analytics and navigator. The providers are stored unresolved until
 * injectMembers. It resolves each once per listener and writes them in that order through the
 * public static setters, which can also be called on their own with ready instances. Unlike the
 * activity injectors, every setter used here belongs to this class, with no base-class injector
 * involved.
 */
package com.galrotro.android.tracking;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.contract.AuthController;
import com.galrotro.navigation.utils.ActivitySafeNavigator;
import com.galrotro.tracking.data.bridging.LoggedOutTracking;
import dagger.internal.InjectedFieldSignature;
import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class DefaultTrackedEventChangedListener_MembersInjector
        implements MembersInjector<DefaultTrackedEventChangedListener> {
  private final Provider<AuthController> authControllerProvider;
  private final Provider<LoggedOutTracking> loggedOutTrackingProvider;
  private final Provider<Analytics> analyticsProvider;
  private final Provider<ActivitySafeNavigator> navigatorProvider;

  /**
   * All four parameter types differ, so passing them in the wrong order fails to compile rather
   * than sending a dependency to the wrong field.
   */
  public DefaultTrackedEventChangedListener_MembersInjector(Provider<AuthController> authControllerProvider, Provider<LoggedOutTracking> loggedOutTrackingProvider, Provider<Analytics> analyticsProvider, Provider<ActivitySafeNavigator> navigatorProvider) {
    this.authControllerProvider = authControllerProvider;
    this.loggedOutTrackingProvider = loggedOutTrackingProvider;
    this.analyticsProvider = analyticsProvider;
    this.navigatorProvider = navigatorProvider;
  }

  public static MembersInjector<DefaultTrackedEventChangedListener> create(Provider<AuthController> authControllerProvider, Provider<LoggedOutTracking> loggedOutTrackingProvider, Provider<Analytics> analyticsProvider, Provider<ActivitySafeNavigator> navigatorProvider) {
    return new DefaultTrackedEventChangedListener_MembersInjector(authControllerProvider, loggedOutTrackingProvider, analyticsProvider, navigatorProvider);
  }

  @Override
  public void injectMembers(DefaultTrackedEventChangedListener instance) {
    // A provider that throws stops injection at that point, leaving the later fields unset.
    injectAuthController(instance, authControllerProvider.get());
    injectLoggedOutTracking(instance, loggedOutTrackingProvider.get());
    injectAnalytics(instance, analyticsProvider.get());
    injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Names the field this setter writes so Dagger tooling can link setter and field. The assignment
   * itself has no null check.
   */
  @InjectedFieldSignature("com.galrotro.android.tracking.DefaultTrackedEventChangedListener.authController")
  public static void injectAuthController(DefaultTrackedEventChangedListener instance, AuthController authController) {
    instance.authController = authController;
  }

  /**
   * Same field-signature record, here for the loggedOutTracking field.
   */
  @InjectedFieldSignature("com.galrotro.android.tracking.DefaultTrackedEventChangedListener.loggedOutTracking")
  public static void injectLoggedOutTracking(DefaultTrackedEventChangedListener instance, LoggedOutTracking loggedOutTracking) {
    instance.loggedOutTracking = loggedOutTracking;
  }

  @InjectedFieldSignature("com.galrotro.android.tracking.DefaultTrackedEventChangedListener.analytics")
  public static void injectAnalytics(DefaultTrackedEventChangedListener instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  @InjectedFieldSignature("com.galrotro.android.tracking.DefaultTrackedEventChangedListener.navigator")
  public static void injectNavigator(DefaultTrackedEventChangedListener instance, ActivitySafeNavigator navigator) {
    instance.navigator = navigator;
  }
}
