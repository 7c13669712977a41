/*
 * Fills the injectable fields of a TrackingFragment from nine providers, each asked for a value at
 * the moment injectMembers runs. The constructor and create only keep the providers; injectMembers
 * then first fills the base fragment's logger through BaseGalroTroFragment_MembersInjector and
 * afterwards each TrackingFragment field through the static inject methods. Each of those methods
 * writes one field directly, so the fields must be visible to this package and are filled with
 * whatever value the provider returns at that moment.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.contract.AuthController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.db.tracking.TrackingDatabase;
import com.galrotro.android.navigation.omnisearch.SearchController;
import com.galrotro.android.rx.binder.RxBinder2;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.navigation.utils.ActivitySafeNavigator;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Members injector for TrackingFragment, typed through Dagger's MembersInjector interface.
 */
@DaggerGenerated
@QualifierMetadata
public final class TrackingFragment_MembersInjector implements MembersInjector<TrackingFragment> {
  /**
   * Asked twice per injection, once for the base fragment's logger and once for TrackingFragment's
   * own.
   */
  private final Provider<Logger> loggerProvider;

  private final Provider<TrackingDatabase> dbProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<SearchController> searchControllerProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<RxBinder2> rxBinderProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  private final Provider<ActivitySafeNavigator> navigatorProvider;

  /**
   * Keeps the providers only; nothing is requested from them until injectMembers runs.
   */
  public TrackingFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<TrackingDatabase> dbProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<SearchController> searchControllerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RxBinder2> rxBinderProvider,
      Provider<AuthController> authControllerProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<ActivitySafeNavigator> navigatorProvider) {
    this.loggerProvider = loggerProvider;
    this.dbProvider = dbProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.searchControllerProvider = searchControllerProvider;
    this.analyticsProvider = analyticsProvider;
    this.rxBinderProvider = rxBinderProvider;
    this.authControllerProvider = authControllerProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
    this.navigatorProvider = navigatorProvider;
  }

  /**
   * Static factory for the same injector, with providers passed in the same order as the
   * constructor takes them.
   */
  public static MembersInjector<TrackingFragment> create(
      Provider<Logger> loggerProvider,
      Provider<TrackingDatabase> dbProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<SearchController> searchControllerProvider,
      Provider<Analytics> analyticsProvider,
      Provider<RxBinder2> rxBinderProvider,
      Provider<AuthController> authControllerProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<ActivitySafeNavigator> navigatorProvider) {
    return new TrackingFragment_MembersInjector(loggerProvider, dbProvider, rxSchedulerFactoryProvider, searchControllerProvider, analyticsProvider, rxBinderProvider, authControllerProvider, resourcesHelperProvider, navigatorProvider);
  }

  /**
   * Base-class members are filled before this class's own, and each get() is a separate request,
   * so the two logger fields receive whatever each of those two requests returns.
   */
  @Override
  public void injectMembers(TrackingFragment instance) {
    // Fills the logger declared on the base fragment.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    // Fills TrackingFragment's own logger field, distinct from the one set just above.
    TrackingFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    TrackingFragment_MembersInjector.injectDb(instance, dbProvider.get());
    TrackingFragment_MembersInjector.injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    TrackingFragment_MembersInjector.injectSearchController(instance, searchControllerProvider.get());
    TrackingFragment_MembersInjector.injectAnalytics(instance, analyticsProvider.get());
    TrackingFragment_MembersInjector.injectRxBinder(instance, rxBinderProvider.get());
    TrackingFragment_MembersInjector.injectAuthController(instance, authControllerProvider.get());
    TrackingFragment_MembersInjector.injectResourcesHelper(instance, resourcesHelperProvider.get());
    TrackingFragment_MembersInjector.injectNavigator(instance, navigatorProvider.get());
  }

  /**
   * Static, so a value can be set on an instance without building an injector, as injectMembers
   * does for each field below.
   */
  public static void injectLogger(TrackingFragment instance, Logger logger) {
    instance.logger = logger;
  }

  public static void injectDb(TrackingFragment instance, TrackingDatabase db) {
    instance.db = db;
  }

  public static void injectRxSchedulerFactory(TrackingFragment instance, RxSchedulerFactory rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectSearchController(TrackingFragment instance, SearchController searchController) {
    instance.searchController = searchController;
  }

  public static void injectAnalytics(TrackingFragment instance, Analytics analytics) {
    instance.analytics = analytics;
  }

  public static void injectRxBinder(TrackingFragment instance, RxBinder2 rxBinder) {
    instance.rxBinder = rxBinder;
  }

  public static void injectAuthController(TrackingFragment instance, AuthController authController) {
    instance.authController = authController;
  }

  public static void injectResourcesHelper(TrackingFragment instance, ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }

  public static void injectNavigator(TrackingFragment instance, ActivitySafeNavigator navigator) {
    instance.navigator = navigator;
  }
}
