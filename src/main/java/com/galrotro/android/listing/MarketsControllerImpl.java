/*
 * Fetches the market list at most once at a time and publishes it through a shared MarketsHolder.
 * Callers ask for the holder; if no list is stored yet, a true is pushed into a relay, and the
 * pipeline built in initialize turns that into one API call. The pipeline pushes false back into
 * the same relay when the call ends, which re-arms it for the next request. initialize must run
 * before the first request, because a value pushed into the relay before the pipeline subscribes
 * is lost.
 */
package com.galrotro.android.listing;

import android.app.Application;

import com.jakewharton.rxrelay.PublishRelay;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.LoggerSubscriber;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.response.MarketsResponse;
import com.galrotro.api.util.rx.CallMapper;

import rx.Observable;

final class MarketsControllerImpl implements MarketsController {

  public static final String TAG = MarketsController.class.getSimpleName();

  /**
   * Single holder returned to every caller; the pipeline writes results and errors into it.
   */
  MarketsHolder marketsHolder;

  /**
   * Carries fetch requests: true asks for a fetch, false marks the fetch as finished.
   */
  PublishRelay<Boolean> marketFetchCsInfoAndCharacteristicsRelay;

  final GalroTroApiV2 galroTroApiV2;
  private final Logger logger;
  private final RxSchedulerFactory rxSchedulerFactory;

  MarketsControllerImpl(
      Logger logger,
      GalroTroApiV2 galroTroApiV2,
      RxSchedulerFactory rxSchedulerFactory) {

    this.marketsHolder = new MarketsHolder();
    this.marketFetchCsInfoAndCharacteristicsRelay = PublishRelay.create();

    this.logger = logger;
    this.galroTroApiV2 = galroTroApiV2;
    this.rxSchedulerFactory = rxSchedulerFactory;
  }

  @Override
  public final void initialize(Application application) {
    // distinctUntilChanged drops repeated trues while a call is in flight. For example, two
    // requests before the reply give true, true, and only the first reaches the API. The false
    // sent after the reply or error lets the next true pass. The filter stops false from starting
    // a fetch.
    final Observable marketsObservable = marketFetchCsInfoAndCharacteristicsRelay
        .distinctUntilChanged()
        .filter(value -> value)
        .observeOn(rxSchedulerFactory.api())
        .flatMap(value ->
            CallMapper.fromCallCompat(galroTroApiV2.markets(true, false, true))
            .doOnError(marketsHolder.errors)
            // Release so the next event emitted from marketFetchCsInfoAndCharacteristicsRelay goes through.
             .doOnError(throwable -> marketFetchCsInfoAndCharacteristicsRelay.call(false))
             .onErrorReturn(throwable -> null)
             .toObservable())
        .filter(object -> object != null)
        .map(object -> ((MarketsResponse) object).markets)
        .doOnNext(marketsHolder.markets)
        // Release so the next event emitted from marketFetchCsInfoAndCharacteristicsRelay goes through.
        .doOnNext(markets -> marketFetchCsInfoAndCharacteristicsRelay.call(false));

    // Subscribing here is what activates the pipeline; it stays subscribed for the controller's
    // lifetime.
    marketsObservable.subscribe(new LoggerSubscriber<>(TAG, logger));
  }

  @Override
  public final MarketsHolder marketsWithCsInfoAndCharacteristics() {
    // A request is sent only while no list has ever been stored. After a failed fetch there is
    // still no value, so the next call retries.
    if (!marketsHolder.markets.hasValue()) {
      marketFetchCsInfoAndCharacteristicsRelay.call(true);
    }

    return marketsHolder;
  }
}
