/*
 * Fills an OnboardingActivity from ten Providers, one for each field set on the
 * BaseFragmentActivity side. create() hands them to the constructor, which stores them.
 * injectMembers later calls get() on each in order and passes the result to the matching static
 * setter on BaseFragmentActivity_MembersInjector. The class declares no setters of its own, so its
 * Provider list and call sequence are the shared base-class part seen in the other activity
 * injectors.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.analytics.AppDeepLinkListener;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.messaging.notification.SgNotifications;
import com.galrotro.android.playstoreprompt.PlayStoreReviewController;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.state.StateStore;
import com.galrotro.android.utilities.Onboarding;
import com.galrotro.navigation.utils.ActivitySafeNavigator;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger members injector for OnboardingActivity: only the BaseFragmentActivity fields.
 */
@DaggerGenerated
@QualifierMetadata
public final class OnboardingActivity_MembersInjector implements MembersInjector<OnboardingActivity> {
  /**
   * Each field holds a Provider, not a value, so every injection asks again. Scoping decides
   * whether the same object comes back.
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
  /**
   * This is the last Provider. The other activity injectors add their own after it, while this one
   * stops here.
   */
  private final Provider<PlayStoreReviewController> playStoreReviewControllerProvider;

  /**
   * Only assigns the ten Providers and runs no get(), so building the injector builds no
   * dependency.
   */
  public OnboardingActivity_MembersInjector(
      Provider<Analytics> analyticsProvider,
      Provider<AppDeepLinkListener> deepLinkAnalyticsProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider,
      Provider<AuthController> authControllerProvider,
      Provider<AuthLogoutController> authLogoutControllerProvider,
      Provider<SgNotifications> notificationsProvider,
      Provider<ActivitySafeNavigator> navigatorProvider,
      Provider<Onboarding> onboardingProvider,
      Provider<StateStore> stateStoreProvider,
      Provider<PlayStoreReviewController> playStoreReviewControllerProvider) {
    // Each parameter goes to the field of the same name, and none is checked for null.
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
  }

  /**
   * Passes all ten Providers to the constructor unchanged and in order, so both lists must change
   * together.
   */
  public static MembersInjector<OnboardingActivity> create(
      Provider<Analytics> analyticsProvider,
      Provider<AppDeepLinkListener> deepLinkAnalyticsProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactory2Provider,
      Provider<AuthController> authControllerProvider,
      Provider<AuthLogoutController> authLogoutControllerProvider,
      Provider<SgNotifications> notificationsProvider,
      Provider<ActivitySafeNavigator> navigatorProvider,
      Provider<Onboarding> onboardingProvider,
      Provider<StateStore> stateStoreProvider,
      Provider<PlayStoreReviewController> playStoreReviewControllerProvider) {
    return new OnboardingActivity_MembersInjector(analyticsProvider, deepLinkAnalyticsProvider, rxSchedulerFactory2Provider, authControllerProvider, authLogoutControllerProvider, notificationsProvider, navigatorProvider, onboardingProvider, stateStoreProvider, playStoreReviewControllerProvider);
  }

  /**
   * The fields of BaseFragmentActivity are set first, then the activity's own.
   */
  @Override
  public void injectMembers(OnboardingActivity instance) {
    // Analytics is written first and the play-store review controller last. A Provider that throws
    // stops the sequence and leaves the later fields at their defaults.
    BaseFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragmentActivity_MembersInjector.injectDeepLinkAnalytics(instance, deepLinkAnalyticsProvider.get());
    BaseFragmentActivity_MembersInjector.injectRxSchedulerFactory2(instance, rxSchedulerFactory2Provider.get());
    BaseFragmentActivity_MembersInjector.injectAuthController(instance, authControllerProvider.get());
    BaseFragmentActivity_MembersInjector.injectAuthLogoutController(instance, authLogoutControllerProvider.get());
    BaseFragmentActivity_MembersInjector.injectNotifications(instance, notificationsProvider.get());
    BaseFragmentActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragmentActivity_MembersInjector.injectOnboarding(instance, onboardingProvider.get());
    BaseFragmentActivity_MembersInjector.injectStateStore(instance, stateStoreProvider.get());
    // Final write: once it returns, all ten inherited fields set here hold a value.
    BaseFragmentActivity_MembersInjector.injectPlayStoreReviewController(instance, playStoreReviewControllerProvider.get());
  }
}
