/*
 * Supplies a BarcodeIngestionSelectGamesFragment with a logger, an API client, a scheduler factory
 * and an event date formatter once the fragment exists. The four providers stay unresolved until
 * injectMembers. It then calls get() on each once per fragment and writes the results in the order
 * the fields are declared.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.selectgame;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.android.utilities.datetime.EventDateFormatter;
import com.galrotro.api.contract.GalroTroApiV2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Dagger member injector for BarcodeIngestionSelectGamesFragment; the BaseGalroTroFragment fields are
 * set first, then its own.
 */
@DaggerGenerated
@QualifierMetadata
public final class BarcodeIngestionSelectGamesFragment_MembersInjector implements MembersInjector<BarcodeIngestionSelectGamesFragment> {
  private final Provider<Logger> loggerProvider;
  private final Provider<GalroTroApiV2> apiProvider;
  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;
  /**
   * Bound to the concrete EventDateFormatter.Impl, while GameRowView_MembersInjector asks for the
   * EventDateFormatter type itself, so the two are resolved through different bindings.
   */
  private final Provider<EventDateFormatter.Impl> eventDateFormatterProvider;

  public BarcodeIngestionSelectGamesFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<GalroTroApiV2> apiProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<EventDateFormatter.Impl> eventDateFormatterProvider) {
    this.loggerProvider = loggerProvider;
    this.apiProvider = apiProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
    this.eventDateFormatterProvider = eventDateFormatterProvider;
  }

  public static MembersInjector<BarcodeIngestionSelectGamesFragment> create(
      Provider<Logger> loggerProvider,
      Provider<GalroTroApiV2> apiProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider,
      Provider<EventDateFormatter.Impl> eventDateFormatterProvider) {
    return new BarcodeIngestionSelectGamesFragment_MembersInjector(loggerProvider, apiProvider, rxSchedulerFactoryProvider, eventDateFormatterProvider);
  }

  @Override
  public void injectMembers(BarcodeIngestionSelectGamesFragment instance) {
    // The logger setter belongs to BaseGalroTroFragment_MembersInjector, so this fragment receives
    // its logger the same way as the upload and validate fragments.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    // If the logger provider throws, api and the later fields are never written.
    injectApi(instance, apiProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
    injectEventDateFormatter(instance, eventDateFormatterProvider.get());
  }

  public static void injectApi(BarcodeIngestionSelectGamesFragment instance, GalroTroApiV2 api) {
    instance.api = api;
  }

  public static void injectRxSchedulerFactory(BarcodeIngestionSelectGamesFragment instance, RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }

  /**
   * The parameter type is Impl, so the fragment's eventDateFormatter field has to be declared as
   * EventDateFormatter.Impl or a supertype of it.
   */
  public static void injectEventDateFormatter(BarcodeIngestionSelectGamesFragment instance, EventDateFormatter.Impl eventDateFormatter) {
    instance.eventDateFormatter = eventDateFormatter;
  }
}
