/*
 * Produces a TicketsController by drawing fifteen values from providers and passing fourteen of
 * them to the static TicketsModule.provideMyTickets. A null result becomes a NullPointerException.
 * The resources helper provider is held and queried, but its value is not among the arguments. For
 * that reason create and the constructor take one more provider than the module method takes
 * values. Each get queries every provider again in a fixed order, so any work a provider does when
 * asked is repeated on each call.
 */
package com.galrotro.android.ticket;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.analytics.crashing.CrashReporter;
import com.galrotro.android.auth.AuthController;
import com.galrotro.android.date.DateFactory;
import com.galrotro.android.messaging.MessagingRouter;
import com.galrotro.android.network.NetworkStatusService;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.sgjob.SgJobRegistrar;
import com.galrotro.android.ticket.barcode.BarcodeStore;
import com.galrotro.android.ticket.pdf.PdfStore;
import com.galrotro.android.utilities.ResourcesHelper;
import com.galrotro.api.contract.GalroTroApiV2;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TicketsModule_ProvideMyTicketsFactory implements Factory<TicketsController> {
  private final TicketsModule module;

  private final Provider<TicketStore> ticketStoreProvider;

  private final Provider<BarcodeStore> barcodeStoreProvider;

  private final Provider<PdfStore> pdfStoreProvider;

  private final Provider<GalroTroApiV2> apiv2Provider;

  private final Provider<AuthController> authControllerProvider;

  private final Provider<Logger> loggerProvider;

  private final Provider<RxSchedulerFactory> rxSchedProvider;

  private final Provider<Analytics> analyticsProvider;

  private final Provider<NetworkStatusService> statusProvider;

  private final Provider<SgJobRegistrar> registrarProvider;

  private final Provider<MessagingRouter> routerProvider;

  private final Provider<TicketNotifier> ticketNotifierProvider;

  private final Provider<CrashReporter> reporterProvider;

  private final Provider<ResourcesHelper> resourcesHelperProvider;

  private final Provider<DateFactory> dateFactoryProvider;

  /**
   * The asserts check for null only when assertions are enabled. Each provider parameter has a
   * distinct type, so passing them in the wrong order at a create call fails to compile rather
   * than wiring the wrong dependency.
   */
  private TicketsModule_ProvideMyTicketsFactory(TicketsModule module, Provider<TicketStore> ticketStoreProvider, Provider<BarcodeStore> barcodeStoreProvider, Provider<PdfStore> pdfStoreProvider, Provider<GalroTroApiV2> apiv2Provider, Provider<AuthController> authControllerProvider, Provider<Logger> loggerProvider, Provider<RxSchedulerFactory> rxSchedProvider, Provider<Analytics> analyticsProvider, Provider<NetworkStatusService> statusProvider, Provider<SgJobRegistrar> registrarProvider, Provider<MessagingRouter> routerProvider, Provider<TicketNotifier> ticketNotifierProvider, Provider<CrashReporter> reporterProvider, Provider<ResourcesHelper> resourcesHelperProvider, Provider<DateFactory> dateFactoryProvider) {  
    assert module != null;
    this.module = module;
    assert ticketStoreProvider != null;
    this.ticketStoreProvider = ticketStoreProvider;
    assert barcodeStoreProvider != null;
    this.barcodeStoreProvider = barcodeStoreProvider;
    assert pdfStoreProvider != null;
    this.pdfStoreProvider = pdfStoreProvider;
    assert apiv2Provider != null;
    this.apiv2Provider = apiv2Provider;
    assert authControllerProvider != null;
    this.authControllerProvider = authControllerProvider;
    assert loggerProvider != null;
    this.loggerProvider = loggerProvider;
    assert rxSchedProvider != null;
    this.rxSchedProvider = rxSchedProvider;
    assert analyticsProvider != null;
    this.analyticsProvider = analyticsProvider;
    assert statusProvider != null;
    this.statusProvider = statusProvider;
    assert registrarProvider != null;
    this.registrarProvider = registrarProvider;
    assert routerProvider != null;
    this.routerProvider = routerProvider;
    assert ticketNotifierProvider != null;
    this.ticketNotifierProvider = ticketNotifierProvider;
    assert reporterProvider != null;
    this.reporterProvider = reporterProvider;
    assert resourcesHelperProvider != null;
    this.resourcesHelperProvider = resourcesHelperProvider;
    assert dateFactoryProvider != null;
    this.dateFactoryProvider = dateFactoryProvider;
  }

  @Override
  public TicketsController get() {  
    // The values are fetched into locals first, so the provider calls happen in this fixed
    // sequence before the module method runs. The date factory is the exception: it is queried
    // last, inside the argument list, after the resources helper provider has already been called.
    TicketStore ticketStore = ticketStoreProvider.get();
    BarcodeStore barcodeStore = barcodeStoreProvider.get();
    PdfStore pdfStore = pdfStoreProvider.get();
    GalroTroApiV2 apiv2 = apiv2Provider.get();
    AuthController authController = authControllerProvider.get();
    Logger logger = loggerProvider.get();
    RxSchedulerFactory rxSched = rxSchedProvider.get();
    Analytics analytics = analyticsProvider.get();
    NetworkStatusService status = statusProvider.get();
    SgJobRegistrar registrar = registrarProvider.get();
    MessagingRouter router = routerProvider.get();
    TicketNotifier ticketNotifier = ticketNotifierProvider.get();
    CrashReporter reporter = reporterProvider.get();
    // The resources helper is still obtained, though the module no longer takes it
    resourcesHelperProvider.get();
    // The fourteen arguments map one-to-one onto the thirteen locals above plus the freshly
    // fetched date factory. If provideMyTickets returns null, checkNotNull throws a
    // NullPointerException with the message below.
    return Preconditions.checkNotNull(
        TicketsModule.provideMyTickets(ticketStore, barcodeStore, pdfStore, apiv2, authController, logger, rxSched, analytics, status, registrar, router, ticketNotifier, reporter, dateFactoryProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Takes sixteen parameters, the module plus fifteen providers. This includes the resources
   * helper provider, which get queries but does not forward.
   */
  public static Factory<TicketsController> create(TicketsModule module, Provider<TicketStore> ticketStoreProvider, Provider<BarcodeStore> barcodeStoreProvider, Provider<PdfStore> pdfStoreProvider, Provider<GalroTroApiV2> apiv2Provider, Provider<AuthController> authControllerProvider, Provider<Logger> loggerProvider, Provider<RxSchedulerFactory> rxSchedProvider, Provider<Analytics> analyticsProvider, Provider<NetworkStatusService> statusProvider, Provider<SgJobRegistrar> registrarProvider, Provider<MessagingRouter> routerProvider, Provider<TicketNotifier> ticketNotifierProvider, Provider<CrashReporter> reporterProvider, Provider<ResourcesHelper> resourcesHelperProvider, Provider<DateFactory> dateFactoryProvider) {  
    return new TicketsModule_ProvideMyTicketsFactory(module, ticketStoreProvider, barcodeStoreProvider, pdfStoreProvider, apiv2Provider, authControllerProvider, loggerProvider, rxSchedProvider, analyticsProvider, statusProvider, registrarProvider, routerProvider, ticketNotifierProvider, reporterProvider, resourcesHelperProvider, dateFactoryProvider);
  }
}
