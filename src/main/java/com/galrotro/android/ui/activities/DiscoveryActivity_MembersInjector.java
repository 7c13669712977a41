/*
 * Fills a DiscoveryActivity with fifteen dependencies from Dagger providers: the ten fields it
 * inherits from BaseFragmentActivity and five of its own, among them promo-code and account
 * dependencies. injectMembers reuses the static setters of BaseFragmentActivity_MembersInjector
 * for the inherited fields and uses this class's own static setters for the rest. Every provider
 * is asked once per call, in declaration order, and nothing is built before that call.
 */
package com.galrotro.android.ui.activities;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.analytics.AppDeepLinkListener;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.AuthLogoutController;
import com.galrotro.android.messaging.notification.SgNotifications;
import com.galrotro.android.playstoreprompt.PlayStoreReviewController;
import com.galrotro.android.promocodes.core.logic.AddPromoCodeLogic;
import com.galrotro.android.promocodes.core.repository.PromoCodeToastVisibilityRepository;
import com.galrotro.android.rx.binder.RxBinder2;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.state.StateStore;
import com.galrotro.android.users.LegacyAccountRepositoryImpl;
import com.galrotro.android.utilities.Onboarding;
import com.galrotro.eventtickets.view.legacy.takeover.EventTicketsTakeoverPresenter;
import com.galrotro.navigation.utils.ActivitySafeNavigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Neither extends nor holds a BaseFragmentActivity_MembersInjector; it repeats the ten inherited
 * providers itself, so a change to the base class's injected fields needs matching changes here.
 */
@DaggerGenerated
@QualifierMetadata
public final class DiscoveryActivity_MembersInjector implements MembersInjector<DiscoveryActivity> {
  /**
   * The first ten providers match those of BaseFragmentActivity_MembersInjector in type and order.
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
   * Requested as the concrete LegacyAccountRepositoryImpl, so the graph must bind that class
   * itself rather than an interface.
   */
  private final Provider<LegacyAccountRepositoryImpl> accountRepositoryProvider;
  /**
   * Supplies AddPromoCodeLogic; like every provider here, it is only called from injectMembers.
   */
  private final Provider<AddPromoCodeLogic> addPromoCodeLogicProvider;
  private final Provider<EventTicketsTakeoverPresenter> eventTicketsTakeoverPresenterProvider;
  private final Provider<PromoCodeToastVisibilityRepository> promoCodeToastVisibilityRepositoryProvider;
  private final Provider<RxBinder2> rxBinderProvider;

  /**
   * Takes fifteen providers in field order and stores them without calling get() or checking for
   * null; a null provider surfaces only as an exception inside injectMembers.
   */
  public DiscoveryActivity_MembersInjector(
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
      Provider<LegacyAccountRepositoryImpl> accountRepositoryProvider,
      Provider<AddPromoCodeLogic> addPromoCodeLogicProvider,
      Provider<EventTicketsTakeoverPresenter> eventTicketsTakeoverPresenterProvider,
      Provider<PromoCodeToastVisibilityRepository> promoCodeToastVisibilityRepositoryProvider,
      Provider<RxBinder2> rxBinderProvider) {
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
    this.accountRepositoryProvider = accountRepositoryProvider;
    this.addPromoCodeLogicProvider = addPromoCodeLogicProvider;
    this.eventTicketsTakeoverPresenterProvider = eventTicketsTakeoverPresenterProvider;
    this.promoCodeToastVisibilityRepositoryProvider = promoCodeToastVisibilityRepositoryProvider;
    this.rxBinderProvider = rxBinderProvider;
  }

  /**
   * Static factory that forwards its fifteen arguments, unchanged and in order, to the
   * constructor; each parameter type is distinct, so an argument in the wrong slot fails to
   * compile.
   */
  public static MembersInjector<DiscoveryActivity> create(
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
      Provider<LegacyAccountRepositoryImpl> accountRepositoryProvider,
      Provider<AddPromoCodeLogic> addPromoCodeLogicProvider,
      Provider<EventTicketsTakeoverPresenter> eventTicketsTakeoverPresenterProvider,
      Provider<PromoCodeToastVisibilityRepository> promoCodeToastVisibilityRepositoryProvider,
      Provider<RxBinder2> rxBinderProvider) {
    return new DiscoveryActivity_MembersInjector(analyticsProvider, deepLinkAnalyticsProvider, rxSchedulerFactory2Provider, authControllerProvider, authLogoutControllerProvider, notificationsProvider, navigatorProvider, onboardingProvider, stateStoreProvider, playStoreReviewControllerProvider, accountRepositoryProvider, addPromoCodeLogicProvider, eventTicketsTakeoverPresenterProvider, promoCodeToastVisibilityRepositoryProvider, rxBinderProvider);
  }

  /**
   * The fields of BaseFragmentActivity are set first, then the activity's own.
   */
  @Override
  public void injectMembers(DiscoveryActivity instance) {
    // The inherited setters take BaseFragmentActivity<?, ?>, so passing this DiscoveryActivity
    // compiles only because it is a subclass of BaseFragmentActivity.
    BaseFragmentActivity_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    BaseFragmentActivity_MembersInjector.injectDeepLinkAnalytics(instance, deepLinkAnalyticsProvider.get());
    BaseFragmentActivity_MembersInjector.injectRxSchedulerFactory2(instance, rxSchedulerFactory2Provider.get());
    BaseFragmentActivity_MembersInjector.injectAuthController(instance, authControllerProvider.get());
    BaseFragmentActivity_MembersInjector.injectAuthLogoutController(instance, authLogoutControllerProvider.get());
    BaseFragmentActivity_MembersInjector.injectNotifications(instance, notificationsProvider.get());
    BaseFragmentActivity_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    BaseFragmentActivity_MembersInjector.injectOnboarding(instance, onboardingProvider.get());
    BaseFragmentActivity_MembersInjector.injectStateStore(instance, stateStoreProvider.get());
    // Once this line returns, all ten inherited fields are set; the activity's own fields stay
    // unset if any earlier get() throws.
    BaseFragmentActivity_MembersInjector.injectPlayStoreReviewController(instance, playStoreReviewControllerProvider.get());
    // If, for example, the AddPromoCodeLogic provider on the next line throws, accountRepository
    // has been written, but eventTicketsTakeoverPresenter, promoCodeToastVisibilityRepository and
    // rxBinder keep their previous values.
    injectAccountRepository(instance, accountRepositoryProvider.get());
    injectAddPromoCodeLogic(instance, addPromoCodeLogicProvider.get());
    injectEventTicketsTakeoverPresenter(instance, eventTicketsTakeoverPresenterProvider.get());
    injectPromoCodeToastVisibilityRepository(instance, promoCodeToastVisibilityRepositoryProvider.get());
    // The final step, so rxBinder is only assigned when all fourteen earlier providers have
    // returned.
    injectRxBinder(instance, rxBinderProvider.get());
  }

  /**
   * Public static so that it can set this one field outside injectMembers; it writes straight to
   * the activity's field and overwrites any prior value.
   */
  public static void injectAccountRepository(DiscoveryActivity instance, LegacyAccountRepositoryImpl accountRepository) {
    instance.accountRepository = accountRepository;
  }

  /**
   * Same pattern as the other setters: a direct field write with no check, so the field must be
   * non-private and reachable from this package.
   */
  public static void injectAddPromoCodeLogic(DiscoveryActivity instance, AddPromoCodeLogic addPromoCodeLogic) {
    instance.addPromoCodeLogic = addPromoCodeLogic;
  }

  /**
   * Stores the presenter reference as given; whether it is shared with other injected objects
   * depends on the provider's binding.
   */
  public static void injectEventTicketsTakeoverPresenter(DiscoveryActivity instance, EventTicketsTakeoverPresenter eventTicketsTakeoverPresenter) {
    instance.eventTicketsTakeoverPresenter = eventTicketsTakeoverPresenter;
  }

  public static void injectPromoCodeToastVisibilityRepository(DiscoveryActivity instance, PromoCodeToastVisibilityRepository promoCodeToastVisibilityRepository) {
    instance.promoCodeToastVisibilityRepository = promoCodeToastVisibilityRepository;
  }

  /**
   * Takes the RxBinder2 returned by rxBinderProvider and assigns it without a null check.
   */
  public static void injectRxBinder(DiscoveryActivity instance, RxBinder2 rxBinder) {
    instance.rxBinder = rxBinder;
  }
}
