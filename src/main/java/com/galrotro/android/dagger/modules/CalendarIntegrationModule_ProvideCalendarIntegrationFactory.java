/*
 * Produces the CalendarIntegrationController as a CalendarIntegrationControllerImpl assembled from
 * seven collaborators: the application, auth controller, user preferences, database, tickets
 * controller, Rx scheduler factory and logger. create() stores one provider per collaborator, and
 * get() asks every provider for its value and passes the results positionally to the constructor.
 * Nothing is cached, so each get() yields a new controller and queries all seven providers again.
 */
package com.galrotro.android.dagger.modules;

import com.galrotro.android.GalroTroApplication;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.calendarintegration.CalendarIntegrationController;
import com.galrotro.android.calendarintegration.CalendarIntegrationControllerImpl;
import com.galrotro.android.db.GalroTroDatabase;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.ticket.TicketsController;
import com.galrotro.android.userpreferences.UserPreferences;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CalendarIntegrationModule_ProvideCalendarIntegrationFactory
    implements Factory<CalendarIntegrationController> {
  private final CalendarIntegrationModule module;

  private final Provider<GalroTroApplication> applicationProvider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<UserPreferences> userPreferencesProvider;

  private final Provider<GalroTroDatabase> galroTroDatabaseProvider;

  private final Provider<TicketsController> ticketsControllerProvider;

  private final Provider<RxSchedulerFactory> rxSchedulerFactoryProvider;

  private final Provider<Logger> loggerProvider;

  /**
   * Each provider parameter has a distinct generic type, so passing them out of order to this
   * constructor fails to compile rather than silently mixing up dependencies.
   */
  private CalendarIntegrationModule_ProvideCalendarIntegrationFactory(
      CalendarIntegrationModule module,
      Provider<GalroTroApplication> applicationProvider,
      Provider<AuthController> authControllerProvider,
      Provider<UserPreferences> userPreferencesProvider,
      Provider<GalroTroDatabase> galroTroDatabaseProvider,
      Provider<TicketsController> ticketsControllerProvider,
      Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
      Provider<Logger> loggerProvider) {
    // Each assert runs only when assertions are enabled; otherwise a null provider is stored and
    // the NullPointerException appears at the matching provider call inside get().
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert authControllerProvider != null;
    this.authControllerProvider = authControllerProvider;
    assert userPreferencesProvider != null;
    this.userPreferencesProvider = userPreferencesProvider;
    assert galroTroDatabaseProvider != null;
    this.galroTroDatabaseProvider = galroTroDatabaseProvider;
    assert ticketsControllerProvider != null;
    this.ticketsControllerProvider = ticketsControllerProvider;
    assert rxSchedulerFactoryProvider != null;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
  }

  @Override
  public CalendarIntegrationController get() {
    // Java evaluates these arguments left to right, so the application provider is queried first
    // and the logger provider last; if one provider throws, the later ones are not called and no
    // controller is built.
    return Preconditions.checkNotNull(
        new CalendarIntegrationControllerImpl(
            applicationProvider.get(),
            authControllerProvider.get(),
            userPreferencesProvider.get(),
            galroTroDatabaseProvider.get(),
            ticketsControllerProvider.get(),
            rxSchedulerFactoryProvider.get(),
            loggerProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Public static entry point, needed because the constructor is private; it forwards its
   * arguments unchanged and performs no checks of its own.
   */
  public static Factory<CalendarIntegrationController>
      create(
          CalendarIntegrationModule module,
          Provider<GalroTroApplication> applicationProvider,
          Provider<AuthController> authControllerProvider,
          Provider<UserPreferences> userPreferencesProvider,
          Provider<GalroTroDatabase> galroTroDatabaseProvider,
          Provider<TicketsController> ticketsControllerProvider,
          Provider<RxSchedulerFactory> rxSchedulerFactoryProvider,
          Provider<Logger> loggerProvider) {
    return new CalendarIntegrationModule_ProvideCalendarIntegrationFactory(
        module,
        applicationProvider,
        authControllerProvider,
        userPreferencesProvider,
        galroTroDatabaseProvider,
        ticketsControllerProvider,
        rxSchedulerFactoryProvider,
        loggerProvider);
  }
}
