/*
 * Supplies an EventExtraHandler as an EventActivityEventExtraHandler that combines the Intent
 * stored in the module with the API client, scheduler factory and logger from three providers. The
 * intent is read from the module instance on each get(), so every handler built by one factory
 * receives the same Intent object; handling a different Intent needs a different module and
 * factory.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.navigation.EventActivityEventExtraHandler;
import com.galrotro.android.navigation.EventExtraHandler;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.api.contract.GalroTroApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class EventActivityExtraHandlerModule_ProvideEventExtraHandlerFactory
    implements Factory<EventExtraHandler> {
  /**
   * Read in get() for its intent field, so it must be the module constructed with the Intent this
   * handler should process.
   */
  private final EventActivityExtraHandlerModule module;

  private final Provider<GalroTroApiV2> apiV2Provider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<Logger> loggerProvider;

  private EventActivityExtraHandlerModule_ProvideEventExtraHandlerFactory(
      EventActivityExtraHandlerModule module,
      Provider<GalroTroApiV2> apiV2Provider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<Logger> loggerProvider) {
    assert module != null;
    this.module = module;
    assert apiV2Provider != null;
    this.apiV2Provider = apiV2Provider;
    assert rxSchedulerFactoryProvider != null;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public EventExtraHandler get() {
    // module.intent is passed without a null check, and the module constructor does not check it
    // either, so a null Intent reaches the handler unchanged.
    return Preconditions.checkNotNull(
        new EventActivityEventExtraHandler(
            module.intent, apiV2Provider.get(), rxSchedulerFactoryProvider.get(), loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EventExtraHandler>
      create(
          EventActivityExtraHandlerModule module,
          Provider<GalroTroApiV2> apiV2Provider,
          Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
          Provider<Logger> loggerProvider) {
    return new EventActivityExtraHandlerModule_ProvideEventExtraHandlerFactory(
        module, apiV2Provider, rxSchedulerFactoryProvider, loggerProvider);
  }
}
