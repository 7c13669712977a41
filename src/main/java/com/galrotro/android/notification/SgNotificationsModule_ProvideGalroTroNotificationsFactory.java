/*
 * A Dagger factory that builds the SgNotifications binding as an SgNotificationsImpl. It keeps one
 * provider per constructor argument, all wired once through create. Each get() call pulls every
 * dependency afresh and constructs a new instance, so any reuse of a single instance depends on
 * how callers hold or wrap this factory. The module reference is kept alongside the providers.
 */
package com.galrotro.android.notification;

import android.app.Application;
import android.app.NotificationManager;

import com.galrotro.android.messaging.MessagingRouter;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.utilities.ResourcesHelper;
import com.galrotro.android.utilities.preferences.Preferences;
import com.squareup.picasso.Picasso;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class SgNotificationsModule_ProvideGalroTroNotificationsFactory implements Factory<SgNotifications> {
  private final SgNotificationsModule module;
  /**
   * Each of these providers feeds exactly one SgNotificationsImpl constructor argument, in the
   * order used in get().
   */
  private final Provider<Application> applicationProvider;
  private final Provider<MessagingRouter> routerProvider;
  private final Provider<NotificationManager> notificationManagerProvider;
  private final Provider<ResourcesHelper> resourcesHelperProvider;
  private final Provider<Picasso> picassoProvider;
  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;
  private final Provider<Preferences> preferencesProvider;
  private final Provider<Logger> loggerProvider;

  /**
   * Parameter order must match create, which forwards its arguments positionally. Swapping two
   * providers of different types would not compile, but it is still worth keeping the order
   * aligned.
   */
  private SgNotificationsModule_ProvideGalroTroNotificationsFactory(
      SgNotificationsModule module,
      Provider<Application> applicationProvider,
      Provider<MessagingRouter> routerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<Picasso> picassoProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Logger> loggerProvider) {  
    // Null checks run only with assertions enabled; otherwise a null provider fails later, when
    // get() dereferences it.
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert notificationManagerProvider != null;
    this.notificationManagerProvider = notificationManagerProvider;
    assert resourcesHelperProvider != null;
    this.resourcesHelperProvider = resourcesHelperProvider;
    assert picassoProvider != null;
    this.picassoProvider = picassoProvider;
    assert rxSchedulerFactoryProvider != null;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    assert preferencesProvider != null;
    this.preferencesProvider = preferencesProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public SgNotifications get() {  
    // Java evaluates the arguments left to right, so the providers are asked in the listed order
    // on every call. Because a constructor never yields null, the null check here cannot fire. The
    // cast widens the concrete class to the bound interface.
    return Preconditions.checkNotNull(
        (SgNotifications) new SgNotificationsImpl(applicationProvider.get(), routerProvider.get(), notificationManagerProvider.get(), resourcesHelperProvider.get(), picassoProvider.get(), rxSchedulerFactoryProvider.get(), preferencesProvider.get(), loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * The only public way to build the factory; arguments go straight to the private constructor in
   * the same order.
   */
  public static Factory<SgNotifications> create(
      SgNotificationsModule module,
      Provider<Application> applicationProvider,
      Provider<MessagingRouter> routerProvider,
      Provider<NotificationManager> notificationManagerProvider,
      Provider<ResourcesHelper> resourcesHelperProvider,
      Provider<Picasso> picassoProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<Preferences> preferencesProvider,
      Provider<Logger> loggerProvider) {  
    return new SgNotificationsModule_ProvideGalroTroNotificationsFactory(module, applicationProvider, routerProvider, notificationManagerProvider, resourcesHelperProvider, picassoProvider, rxSchedulerFactoryProvider, preferencesProvider, loggerProvider);
  }
}
