/*
 * Gives a BarcodeIngestionValidateBarcodesFragment its logger, API client and scheduler factory
 * once the fragment has been created. The injector leaves the three providers untouched until
 * injectMembers. There it resolves each one per fragment and writes the logger through
 * BaseGalroTroFragment_MembersInjector, then the two fields handled by this class.
 */
package com.galrotro.android.ticket.ingestion.barcode.ingest.validatebarcode;

import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory2;
import com.galrotro.android.ui.BaseGalroTroFragment_MembersInjector;
import com.galrotro.api.contract.GalroTroApiV2;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

/**
 * Dagger member injector for BarcodeIngestionValidateBarcodesFragment; the BaseGalroTroFragment fields are
 * set first, then its own.
 */
@DaggerGenerated
@QualifierMetadata
public final class BarcodeIngestionValidateBarcodesFragment_MembersInjector implements MembersInjector<BarcodeIngestionValidateBarcodesFragment> {
  private final Provider<Logger> loggerProvider;
  private final Provider<GalroTroApiV2> apiProvider;
  private final Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider;

  /**
   * Parameters come in the order logger, api, scheduler factory, and create passes them through
   * unchanged in that order.
   */
  public BarcodeIngestionValidateBarcodesFragment_MembersInjector(
      Provider<Logger> loggerProvider,
      Provider<GalroTroApiV2> apiProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    this.loggerProvider = loggerProvider;
    this.apiProvider = apiProvider;
    this.rxSchedulerFactoryProvider = rxSchedulerFactoryProvider;
  }

  public static MembersInjector<BarcodeIngestionValidateBarcodesFragment> create(
      Provider<Logger> loggerProvider,
      Provider<GalroTroApiV2> apiProvider,
      Provider<RxSchedulerFactory2> rxSchedulerFactoryProvider) {
    return new BarcodeIngestionValidateBarcodesFragment_MembersInjector(loggerProvider, apiProvider, rxSchedulerFactoryProvider);
  }

  @Override
  public void injectMembers(BarcodeIngestionValidateBarcodesFragment instance) {
    // Injection stops at the first provider that throws, leaving the later fields on the fragment
    // unset.
    BaseGalroTroFragment_MembersInjector.injectLogger(instance, loggerProvider.get());
    injectApi(instance, apiProvider.get());
    injectRxSchedulerFactory(instance, rxSchedulerFactoryProvider.get());
  }

  public static void injectApi(BarcodeIngestionValidateBarcodesFragment instance, GalroTroApiV2 api) {
    instance.api = api;
  }

  /**
   * Plain assignment with no null check; public and static, so a single field can be set directly.
   */
  public static void injectRxSchedulerFactory(BarcodeIngestionValidateBarcodesFragment instance, RxSchedulerFactory2 rxSchedulerFactory) {
    instance.rxSchedulerFactory = rxSchedulerFactory;
  }
}
