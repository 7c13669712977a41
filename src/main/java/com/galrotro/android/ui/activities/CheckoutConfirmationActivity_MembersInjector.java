/*
 * Fills a CheckoutConfirmationActivity from sixteen Providers. create() and the constructor only
 * keep the Providers; injectMembers then asks each one with get(), in field order, and passes the
 * value to a static setter. The first ten values go through BaseFragmentActivity_MembersInjector
 * for inherited fields. The remaining six go through the setters in this class:
 * authLoginController, rxBinder, logger, eventDateFormatter, advertisingInfoController and
 * crashReporter. Any of these setters can be called alone to replace one field.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.analytics.AppDeepLinkListener;
import com.galrotro.android.auth.AuthLoginController;
import com.galrotro.android.contract.AdvertisingInfoController;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.contract.CrashReporter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.messaging.notification.SgNotifications;
import com.galrotro.android.playstoreprompt.PlayStoreReviewController;
import com.galrotro.android.rx.binder.RxBinder2;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.state.StateStore;
import com.galrotro.android.utilities.Onboarding;
import com.galrotro.android.utilities.datetime.EventDateFormatter;
import com.galrotro.navigation.utils.ActivitySafeNavigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@DaggerGenerated
@QualifierMetadata
public final class CheckoutConfirmationActivity_MembersInjector implements MembersInjector<CheckoutConfirmationActivity> {
  /**
   * These base-class Providers are identical in type and order to the first ten of the other
   * BaseFragmentActivity injectors shown.
   */
  private final Provider<Analytics> analyticsProvider;
  private final Provider<AppDeepLinkListener> deepLinkAnalyticsProvider;
  private final Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider;
  private final Provider<AuthController> authControllerProvider;
  private final Provider<AuthLogoutController> authLogoutControllerProvider;
  private final Provider<SgNotifications> notificationsProvider;
  private final Provider<ActivitySafeNavigator> navigatorProvider;
  private final Provider<Onboarding> onboardingProvider;
  private final Provider<StateStore> stateStoreProvider;
  private final Provider<PlayStoreReviewController> playStoreReviewControllerProvider;
  /**
   * From here the Providers serve fields declared on CheckoutConfirmationActivity. Their order
   * matches both the constructor parameters and the calls in injectMembers.
   */
  private final Provider<AuthLoginController> authLoginControllerProvider;
  private final Provider<RxBinder2> rxBinderProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<EventDateFormatter> eventDateFormatterProvider;
  private final Provider<AdvertisingInfoController> advertisingInfoControllerProvider;
  /**
   * Declared last, so the crash reporter is the final field written during injection. A failure in
   * an earlier get() leaves it unset.
   */
  private final Provider<CrashReporter> crashReporterProvider;

  /**
   * Only stores the sixteen Providers and calls no get() here, so creating the injector builds no
   * dependency yet.
   */
  public CheckoutConfirmationActivity_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<AppDeepLinkListener> deepLinkAnalyticsProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider,
      Provider<AuthController> authControllerProvider,
      Provider<AuthLogoutController> authLogoutControllerProvider,
      Provider<SgNotifications> notificationsProvider,
      Provider<ActivitySafeNavigator> navigatorProvider,
      Provider<Onboarding> onboardingProvider,
      Provider<StateStore> stateStoreProvider,
      Provider<PlayStoreReviewController> playStoreReviewControllerProvider,
      Provider<AuthLoginController> authLoginControllerProvider,
      Provider<RxBinder2> rxBinderProvider,
      Provider<Logger> loggerProvider,
      Provider<EventDateFormatter> eventDateFormatterProvider,
      Provider<AdvertisingInfoController> advertisingInfoControllerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    this.analyticsProvider = analyticsProvider;
    this.deepLinkAnalyticsProvider = deepLinkAnalyticsProvider;
    this.rxSchedulerFactory2Provider = rxSchedulerFactory2Provider;
    this.authControllerProvider = authControllerProvider;
    this.authLogoutControllerProvider = authLogoutControllerProvider;
    this.notificationsProvider = notificationsProvider;
    this.navigatorProvider = navigatorProvider;
    this.onboardingProvider = onboardingProvider;
    this.stateStoreProvider = stateStoreProvider;
    this.playStoreReviewControllerProvider = playStoreReviewControllerProvider;
    this.authLoginControllerProvider = authLoginControllerProvider;
    this.rxBinderProvider = rxBinderProvider;
    this.loggerProvider = loggerProvider;
    this.eventDateFormatterProvider = eventDateFormatterProvider;
    this.advertisingInfoControllerProvider = advertisingInfoControllerProvider;
    this.crashReporterProvider = crashReporterProvider;
  }

  /**
   * Static factory with the same sixteen parameters as the constructor, passed on unchanged. Every
   * Provider type differs, so a swapped pair fails to compile, but adding one means editing both
   * lists.
   */
  public static MembersInjector<CheckoutConfirmationActivity> create(
      Provider<Analytics> analyticsProvider,
      Provider<AppDeepLinkListener> deepLinkAnalyticsProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider,
      Provider<AuthController> authControllerProvider,
      Provider<AuthLogoutController> authLogoutControllerProvider,
      Provider<SgNotifications> notificationsProvider,
      Provider<ActivitySafeNavigator> navigatorProvider,
      Provider<Onboarding> onboardingProvider,
      Provider<StateStore> stateStoreProvider,
      Provider<PlayStoreReviewController> playStoreReviewControllerProvider,
      Provider<AuthLoginController> authLoginControllerProvider,
      Provider<RxBinder2> rxBinderProvider,
      Provider<Logger> loggerProvider,
      Provider<EventDateFormatter> eventDateFormatterProvider,
      Provider<AdvertisingInfoController> advertisingInfoControllerProvider,
      Provider<CrashReporter> crashReporterProvider) {
    return new CheckoutConfirmationActivity_MembersInjector(analyticsProvider, deepLinkAnalyticsProvider, rxSchedulerFactory2Provider, authControllerProvider, authLogoutControllerProvider, notificationsProvider, navigatorProvider, onboardingProvider, stateStoreProvider, playStoreReviewControllerProvider, authLoginControllerProvider, rxBinderProvider, loggerProvider, eventDateFormatterProvider, advertisingInfoControllerProvider, crashReporterProvider);
  }

  /**
   * The fields of BaseFragmentActivity are set first, then the activity's own.
   */
  @Override
  public void injectMembers(CheckoutConfirmationActivity instance) {
    // Each get() runs once per injection, so injecting two CheckoutConfirmationActivity objects
    // asks every Provider twice. Scoping, set where the bindings are declared, decides whether the
    // two activities share instances.
    BaseFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragmentActivity_MembersInjector.injectDeepLinkAnalytics(instance, deepLinkAnalyticsProvider.get());
    BaseFragmentActivity_MembersInjector.injectRxSchedulerFactory2(instance, rxSchedulerFactory2Provider.get());
    BaseFragmentActivity_MembersInjector.injectAuthController(instance, authControllerProvider.get());
    BaseFragmentActivity_MembersInjector.injectAuthLogoutController(instance, authLogoutControllerProvider.get());
    BaseFragmentActivity_MembersInjector.injectNotifications(instance, notificationsProvider.get());
    BaseFragmentActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragmentActivity_MembersInjector.injectOnboarding(instance, onboardingProvider.get());
    BaseFragmentActivity_MembersInjector.injectStateStore(instance, stateStoreProvider.get());
    BaseFragmentActivity_MembersInjector.injectPlayStoreReviewController(instance, playStoreReviewControllerProvider.get());
    // The activity's own fields start here, after all ten inherited ones are in place.
    injectAuthLoginController(instance, authLoginControllerProvider.get());
    injectRxBinder(instance, rxBinderProvider.get());
    injectLogger(instance, loggerProvider.get());
    injectEventDateFormatter(instance, eventDateFormatterProvider.get());
    injectAdvertisingInfoController(instance, advertisingInfoControllerProvider.get());
    // If any get() above throws, this line is never reached and crashReporter keeps its default of
    // null.
    injectCrashReporter(instance, crashReporterProvider.get());
  }

  /**
   * Direct field write, so authLoginController must not be private on the activity for this to
   * compile. Null is stored without a check.
   */
  public static void injectAuthLoginController(CheckoutConfirmationActivity instance, AuthLoginController authLoginController) {
    instance.authLoginController = authLoginController;
  }

  /**
   * Stores the RxBinder2 as given. Replacing it later drops the reference to the earlier one
   * without touching that object.
   */
  public static void injectRxBinder(CheckoutConfirmationActivity instance, RxBinder2 rxBinder) {
    instance.rxBinder = rxBinder;
  }

  /**
   * Same direct assignment for logger. It is separate from
   * ChangePasswordActivity_MembersInjector's injectLogger because each setter takes its own
   * activity type.
   */
  public static void injectLogger(CheckoutConfirmationActivity instance, Logger logger) {
    instance.logger = logger;
  }

  /**
   * Sets the date formatter field to the very reference the Provider returned, so the activity
   * shares that object with any other holder of it.
   */
  public static void injectEventDateFormatter(CheckoutConfirmationActivity instance, EventDateFormatter eventDateFormatter) {
    instance.eventDateFormatter = eventDateFormatter;
  }

  /**
   * Writes advertisingInfoController. CheckoutFailureActivity_MembersInjector has a setter with
   * the same name for its own activity.
   */
  public static void injectAdvertisingInfoController(CheckoutConfirmationActivity instance, AdvertisingInfoController advertisingInfoController) {
    instance.advertisingInfoController = advertisingInfoController;
  }

  /**
   * Writes crashReporter as given, null included.
   */
  public static void injectCrashReporter(CheckoutConfirmationActivity instance, CrashReporter crashReporter) {
    instance.crashReporter = crashReporter;
  }
}
