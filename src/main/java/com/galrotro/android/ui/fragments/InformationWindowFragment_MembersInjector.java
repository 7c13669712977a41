/*
 * Fills an InformationWindowFragment from seven providers. The logger goes through
 * BaseGalroTroFragment_MembersInjector, and this class's static inject methods write the other six
 * straight into the fragment's fields. The providers are kept from the constructor or from create,
 * and each is called once per injectMembers call. The injector is not tied to any one fragment, so
 * it can inject many. Each static inject method can also be used by itself to set a single field.
 */
package com.galrotro.android.ui.fragments;

import com.galrotro.android.common.ResourcesHelper;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.event.promotions.EventPromotionsTracker;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.utilities.EventSharingHelper;
import com.galrotro.navigation.utils.ActivitySafeNavigator;
import com.galrotro.tracking.data.bridging.TrackingHandler;
import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;
import javax.inject.Provider;

/**
 * Dagger MembersInjector for InformationWindowFragment: the BaseGalroTroFragment logger, then its own fields.
 */
@DaggerGenerated
@QualifierMetadata
public final class InformationWindowFragment_MembersInjector implements MembersInjector<InformationWindowFragment> {
  /**
   * Only loggerProvider targets a base-class field; the other six providers target fields declared
   * for InformationWindowFragment.
   */
  private final Provider<Logger> loggerProvider;
  private final Provider<ActivitySafeNavigator> navigatorProvider;
  private final Provider<TrackingHandler> trackingHandlerProvider;
  private final Provider<ResourcesHelper> resourcesHelperProvider;
  private final Provider<EventSharingHelper> eventSharingHelperProvider;
  /**
   * Provides a RxSchedulerFactory2, which ends up in the fragment field named rxSchedulerFactory.
   */
  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;
  private final Provider<EventPromotionsTracker> eventPromotionsTrackerProvider;

  /**
   * Keeps the seven providers without calling them; dependencies are fetched only when
   * injectMembers runs.
   */
  public InformationWindowFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<ActivitySafeNavigator> navigatorProvider,
      Provider<TrackingHandler> trackingHandlerProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<EventSharingHelper> eventSharingHelperProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<EventPromotionsTracker> eventPromotionsTrackerProvider) {
    this.loggerProvider = loggerProvider;
    this.navigatorProvider = navigatorProvider;
    this.trackingHandlerProvider = trackingHandlerProvider;
    this.resourcesHelperProvider = resourcesHelperProvider;
    this.eventSharingHelperProvider = eventSharingHelperProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.eventPromotionsTrackerProvider = eventPromotionsTrackerProvider;
  }

  /**
   * Static entry point that mirrors the constructor. The Provider types all differ, so mixing up
   * the order of the arguments fails to compile.
   */
  public static MembersInjector<InformationWindowFragment> create(
      Provider<Logger> loggerProvider,
      Provider<ActivitySafeNavigator> navigatorProvider,
      Provider<TrackingHandler> trackingHandlerProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<EventSharingHelper> eventSharingHelperProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<EventPromotionsTracker> eventPromotionsTrackerProvider) {
    return new InformationWindowFragment_MembersInjector(loggerProvider, navigatorProvider, trackingHandlerProvider, resourcesHelperProvider, eventSharingHelperProvider, rxSchedulerFactoryProvider, eventPromotionsTrackerProvider);
  }

  @Override
  public void injectMembers(InformationWindowFragment instance) {
    // The base-class logger is set first, then the fragment's own fields in the order the
    // providers were declared; a provider that throws stops injection, leaving the later fields
    // unset.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectNavigator(instance, navigatorProvider.get());
    injectTrackingHandler(instance, trackingHandlerProvider.get());
    injectResourcesHelper(instance, resourcesHelperProvider.get());
    injectEventSharingHelper(instance, eventSharingHelperProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectEventPromotionsTracker(instance, eventPromotionsTrackerProvider.get());
  }

  /**
   * This and the methods below assign fields directly, so the target fields must be visible from
   * this package and cannot be private; null arguments are stored unchanged.
   */
  public static void injectNavigator(InformationWindowFragment instance, ActivitySafeNavigator navigator) {
    instance.navigator = navigator;
  }

  public static void injectTrackingHandler(InformationWindowFragment instance, TrackingHandler trackingHandler) {
    instance.trackingHandler = trackingHandler;
  }

  public static void injectResourcesHelper(InformationWindowFragment instance, ResourcesHelper resourcesHelper) {
    instance.resourcesHelper = resourcesHelper;
  }

  public static void injectEventSharingHelper(InformationWindowFragment instance, EventSharingHelper eventSharingHelper) {
    instance.eventSharingHelper = eventSharingHelper;
  }

  /**
   * The provider field is called rxSchedulerFactoryProvider, but its type is RxSchedulerFactory2;
   * the target field on the fragment is rxSchedulerFactory.
   */
  public static void injectRxSchedulerFactory(InformationWindowFragment instance, RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  public static void injectEventPromotionsTracker(InformationWindowFragment instance, EventPromotionsTracker eventPromotionsTracker) {
    instance.eventPromotionsTracker = eventPromotionsTracker;
  }
}
