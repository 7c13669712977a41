/*
 * Equips an existing TrackingDashboardFragment with eleven dependencies, covering price display,
 * auth, tracking sync and storage, Rx scheduling and binding, navigation, date formatting, a
 * coroutine scope and resource access. Providers are fixed at creation. Each injectMembers call
 * takes one value from every provider and assigns it, the logger through the base fragment's
 * injector and the other ten through this class's static setters.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.db.tracking.TrackingDatabase;
import com.galrotro.android.pricedisplay.PriceDisplayHelper;
import com.galrotro.android.rx.binder.RxBinder2;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.tracking.TrackingSyncController;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.utilities.datetime.EventDateFormatter;
import com.galrotro.navigation.utils.ActivitySafeNavigator;
import kotlinx.coroutines.CoroutineScope;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Keeps only providers, so the same injector can be reused for any number of dashboard fragments.
 */
@DaggerGenerated
@QualifierMetadata
public final class TrackingDashboardFragment_MembersInjector implements MembersInjector<TrackingDashboardFragment> {
  private final Provider<Logger> loggerProvider;

  private final Provider<PriceDisplayHelper> priceHelperProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<TrackingSyncController> trackingSyncControllerProvider;

  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  private final Provider<RxBinder2> rxBinderProvider;

  private final Provider<TrackingDatabase> dbProvider;

  /**
   * The navigator is requested as the concrete ActivitySafeNavigator type, so a binding must exist
   * for exactly that type.
   */
  private final Provider<ActivitySafeNavigator> navigatorProvider;

  /**
   * Typed as the nested EventDateFormatter.Impl class rather than its enclosing type, so the
   * binding must supply that concrete class.
   */
  private final Provider<EventDateFormatter.Impl> eventDateFormatterProvider;

  /**
   * A CoroutineScope is injected like any other value; its lifetime and cancellation are governed
   * by the binding that supplies it, not by this injector.
   */
  private final Provider<CoroutineScope> composeCoroutineScopeProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  /**
   * Arguments are stored unchecked; all eleven types differ, so passing one in the wrong slot does
   * not compile.
   */
  public TrackingDashboardFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<PriceDisplayHelper> priceHelperProvider,
      Provider<AuthController> authControllerProvider,
      Provider<TrackingSyncController> trackingSyncControllerProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<RxBinder2> rxBinderProvider,
      Provider<TrackingDatabase> dbProvider,
      Provider<ActivitySafeNavigator> navigatorProvider,
      Provider<EventDateFormatter.Impl> eventDateFormatterProvider,
      Provider<CoroutineScope> composeCoroutineScopeProvider,
      Provider<ResourcesHelper> resourcesHelperProvider) {
    this.loggerProvider = loggerProvider;
    this.priceHelperProvider = priceHelperProvider;
    this.authControllerProvider = authControllerProvider;
    this.trackingSyncControllerProvider = trackingSyncControllerProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.rxBinderProvider = rxBinderProvider;
    this.dbProvider = dbProvider;
    this.navigatorProvider = navigatorProvider;
    this.eventDateFormatterProvider = eventDateFormatterProvider;
    this.composeCoroutineScopeProvider = composeCoroutineScopeProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
  }

  /**
   * Forwards to the constructor with the same order.
   */
  public static MembersInjector<TrackingDashboardFragment> create(
      Provider<Logger> loggerProvider,
      Provider<PriceDisplayHelper> priceHelperProvider,
      Provider<AuthController> authControllerProvider,
      Provider<TrackingSyncController> trackingSyncControllerProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<RxBinder2> rxBinderProvider,
      Provider<TrackingDatabase> dbProvider,
      Provider<ActivitySafeNavigator> navigatorProvider,
      Provider<EventDateFormatter.Impl> eventDateFormatterProvider,
      Provider<CoroutineScope> composeCoroutineScopeProvider,
      Provider<ResourcesHelper> resourcesHelperProvider) {
    return new TrackingDashboardFragment_MembersInjector(loggerProvider, priceHelperProvider, authControllerProvider, trackingSyncControllerProvider, rxSchedulerFactoryProvider, rxBinderProvider, dbProvider, navigatorProvider, eventDateFormatterProvider, composeCoroutineScopeProvider, resourcesHelperProvider);
  }

  /**
   * One get per provider per call, in declaration order; calling this twice on the same fragment
   * refetches everything, which can hand it a new coroutine scope or database object if those
   * bindings are unscoped.
   */
  @Override
  public void injectMembers(TrackingDashboardFragment instance) {
    // The logger field belongs to the base fragment, hence the base injector's setter.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    TrackingDashboardFragment_MembersInjector.injectPriceHelper(instance, priceHelperProvider.get());
    TrackingDashboardFragment_MembersInjector.injectAuthController(instance, authControllerProvider.get());
    TrackingDashboardFragment_MembersInjector.injectTrackingSyncController(instance, trackingSyncControllerProvider.get());
    TrackingDashboardFragment_MembersInjector.injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    TrackingDashboardFragment_MembersInjector.injectRxBinder(instance, rxBinderProvider.get());
    TrackingDashboardFragment_MembersInjector.injectDb(instance, dbProvider.get());
    TrackingDashboardFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
    TrackingDashboardFragment_MembersInjector.injectEventDateFormatter(instance, eventDateFormatterProvider.get());
    // Whether the fragment gets a scope of its own or one shared with others is decided by the
    // provider's binding.
    TrackingDashboardFragment_MembersInjector.injectComposeCoroutineScope(instance, composeCoroutineScopeProvider.get());
    TrackingDashboardFragment_MembersInjector.injectResourcesHelper(instance, resourcesHelperProvider.get());
  }

  /**
   * Each static setter writes the named field directly, with no checks, so the field must stay
   * non-private and in this package; a null is stored as is.
   */
  public static void injectPriceHelper(TrackingDashboardFragment instance, PriceDisplayHelper priceHelper) {
    instance.priceHelper = priceHelper;
  }

  public static void injectAuthController(TrackingDashboardFragment instance, AuthController authController) {
    instance.authController = authController;
  }

  public static void injectTrackingSyncController(TrackingDashboardFragment instance, TrackingSyncController trackingSyncController) {
    instance.trackingSyncController = trackingSyncController;
  }

  public static void injectRxSchedulerFactory(TrackingDashboardFragment instance, RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectRxBinder(TrackingDashboardFragment instance, RxBinder2 rxBinder) {
    instance.rxBinder = rxBinder;
  }

  public static void injectDb(TrackingDashboardFragment instance, TrackingDatabase db) {
    instance.db = db;
  }

  /**
   * Can be called alone to replace just the navigator, without touching the other fields or any
   * provider.
   */
  public static void injectNavigator(TrackingDashboardFragment instance, ActivitySafeNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectEventDateFormatter(TrackingDashboardFragment instance, EventDateFormatter.Impl eventDateFormatter) {
    instance.eventDateFormatter = eventDateFormatter;
  }

  /**
   * Stores the scope reference only; nothing here starts or cancels work on it.
   */
  public static void injectComposeCoroutineScope(TrackingDashboardFragment instance, CoroutineScope composeCoroutineScope) {
    instance.composeCoroutineScope = composeCoroutineScope;
  }

  public static void injectResourcesHelper(TrackingDashboardFragment instance, ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }
}
