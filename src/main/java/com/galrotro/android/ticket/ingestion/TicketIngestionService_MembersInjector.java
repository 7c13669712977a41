/*
 * Fills the six injected fields of TicketIngestionService from one provider each. The static
 * create method builds the injector from those providers, and injectMembers asks every provider
 * for a value on each call. Whether a service sees shared instances therefore depends on how each
 * provider is scoped. The constructor's null checks are Java assert statements and only run when
 * assertions are enabled.
 */
package com.galrotro.android.ticket.ingestion;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.calendarintegration.CalendarIntegrationController;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TicketIngestionService_MembersInjector
    implements MembersInjector<TicketIngestionService> {
  private final Provider<RxSchedulerFactory> rxSchedProvider;
  private final Provider<TicketIngestionController> ingestionControllerProvider;
  private final Provider<Logger> loggerProvider;
  private final Provider<TicketIngestionNotifier> notifierProvider;
  private final Provider<CalendarIntegrationController> calendarIntegrationControllerProvider;
  private final Provider<Analytics> analyticsProvider;

  private TicketIngestionService_MembersInjector(Provider<RxSchedulerFactory> rxSchedProvider,
      Provider<TicketIngestionController> ingestionControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<TicketIngestionNotifier> notifierProvider,
      Provider<CalendarIntegrationController> calendarIntegrationControllerProvider,
      Provider<Analytics> analyticsProvider) {
    assert rxSchedProvider != null;
    this.rxSchedProvider = rxSchedProvider;
    assert ingestionControllerProvider != null;
    this.ingestionControllerProvider = ingestionControllerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert notifierProvider != null;
    this.notifierProvider = notifierProvider;
    assert calendarIntegrationControllerProvider != null;
    this.calendarIntegrationControllerProvider = calendarIntegrationControllerProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
  }

  @Override
  public void injectMembers(TicketIngestionService instance) {
    // A null target fails at once, before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each get call happens here, once per injection, in the same order as the service declares
    // its fields.
    instance.rxSched = rxSchedProvider.get();
    instance.ingestionController = ingestionControllerProvider.get();
    instance.logger = loggerProvider.get();
    instance.notifier = notifierProvider.get();
    instance.calendarIntegrationController = calendarIntegrationControllerProvider.get();
    instance.analytics = analyticsProvider.get();
  }

  /**
   * The constructor is private, so this factory is the only way to obtain an injector; it passes
   * the providers through unchanged.
   */
  public static MembersInjector<TicketIngestionService> create(
      Provider<RxSchedulerFactory> rxSchedProvider,
      Provider<TicketIngestionController> ingestionControllerProvider,
      Provider<Logger> loggerProvider,
      Provider<TicketIngestionNotifier> notifierProvider,
      Provider<CalendarIntegrationController> calendarIntegrationControllerProvider,
      Provider<Analytics> analyticsProvider) {
    return new TicketIngestionService_MembersInjector(
        rxSchedProvider,
        ingestionControllerProvider,
        loggerProvider,
        notifierProvider,
        calendarIntegrationControllerProvider,
        analyticsProvider);
  }
}
