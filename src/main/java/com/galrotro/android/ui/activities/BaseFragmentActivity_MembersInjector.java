/*
 * Writes ten inherited dependencies of BaseFragmentActivity, such as analytics, the auth
 * controllers, the navigator and the state store, into an activity from Dagger providers. It is
 * generic over the activity's State and Component type arguments and builds nothing until
 * injectMembers runs. The static setters are public and take BaseFragmentActivity with wildcards,
 * so the injectors of the subclass activities in this package call them directly to fill the
 * inherited fields.
 */
package com.galrotro.android.ui.activities;

import android.os.Parcelable;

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
 * The type parameters only pass through to MembersInjector<BaseFragmentActivity<State,
 * Component>>; no code here reads State or Component.
 */
@DaggerGenerated
@QualifierMetadata
public final class BaseFragmentActivity_MembersInjector<State extends Parcelable, Component> implements MembersInjector<BaseFragmentActivity<State, Component>> {
  private final Provider<Analytics> analyticsProvider;
  /**
   * Supplies an AppDeepLinkListener for the field named deepLinkAnalytics.
   */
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
   * Stores all ten providers without invoking them, so no dependency is built, and no null
   * provider is detected, until injectMembers runs.
   */
  public BaseFragmentActivity_MembersInjector(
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
   * Static generic factory; Java can infer State and Component from the assignment target. The
   * arguments map one-to-one onto the constructor in the same order, and because all ten provider
   * types differ, a call with arguments out of order fails to compile.
   */
  public static <State extends Parcelable, Component> MembersInjector<BaseFragmentActivity<State, Component>> create(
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
    return new BaseFragmentActivity_MembersInjector<State, Component>(analyticsProvider, deepLinkAnalyticsProvider, rxSchedulerFactory2Provider, authControllerProvider, authLogoutControllerProvider, notificationsProvider, navigatorProvider, onboardingProvider, stateStoreProvider, playStoreReviewControllerProvider);
  }

  /**
   * Every field is set from its provider's get() on each call.
   */
  @Override
  public void injectMembers(BaseFragmentActivity<State, Component> instance) {
    // If any get() throws, injection stops there; for example, a failure in the onboarding
    // provider leaves stateStore and playStoreReviewController unset while the seven earlier
    // fields are already written.
    injectAnalytics(instance, analyticsProvider.get());
    injectDeepLinkAnalytics(instance, deepLinkAnalyticsProvider.get());
    injectRxSchedulerFactory2(instance, rxSchedulerFactory2Provider.get());
    injectAuthController(instance, authControllerProvider.get());
    injectAuthLogoutController(instance, authLogoutControllerProvider.get());
    injectNotifications(instance, notificationsProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectOnboarding(instance, onboardingProvider.get());
    injectStateStore(instance, stateStoreProvider.get());
    injectPlayStoreReviewController(instance, playStoreReviewControllerProvider.get());
  }

  /**
   * Wildcard type arguments let any parameterisation or subclass of BaseFragmentActivity be
   * passed; the subclass injectors in this package, such as the one for DiscoveryActivity, call
   * this instead of creating a BaseFragmentActivity injector.
   */
  public static void injectAnalytics(BaseFragmentActivity<?, ?> instance, Analytics analytics) {
    // Assigns straight to the field, so BaseFragmentActivity must keep the field non-private for
    // this class to compile; an existing value is overwritten, and null is stored as is.
    instance.analytics = analytics;
  }

  public static void injectDeepLinkAnalytics(BaseFragmentActivity<?, ?> instance, AppDeepLinkListener deepLinkAnalytics) {
    instance.deepLinkAnalytics = deepLinkAnalytics;
  }

  public static void injectRxSchedulerFactory2(BaseFragmentActivity<?, ?> instance, RxSchedulerFactory2 rxSchedulerFactory2) {
    instance.rxSchedulerFactory2 = rxSchedulerFactory2;
  }

  public static void injectAuthController(BaseFragmentActivity<?, ?> instance, AuthController authController) {
    instance.authController = authController;
  }

  public static void injectAuthLogoutController(BaseFragmentActivity<?, ?> instance, AuthLogoutController authLogoutController) {
    instance.authLogoutController = authLogoutController;
  }

  public static void injectNotifications(BaseFragmentActivity<?, ?> instance, SgNotifications notifications) {
    instance.notifications = notifications;
  }

  public static void injectNavigator(BaseFragmentActivity<?, ?> instance, ActivitySafeNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectOnboarding(BaseFragmentActivity<?, ?> instance, Onboarding onboarding) {
    instance.onboarding = onboarding;
  }

  public static void injectStateStore(BaseFragmentActivity<?, ?> instance, StateStore stateStore) {
    instance.stateStore = stateStore;
  }

  /**
   * Called last by injectMembers, so the review controller is only set once the nine earlier
   * providers have all returned.
   */
  public static void injectPlayStoreReviewController(BaseFragmentActivity<?, ?> instance, PlayStoreReviewController playStoreReviewController) {
    instance.playStoreReviewController = playStoreReviewController;
  }
}
