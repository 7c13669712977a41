/*
 * Resolves the Event an activity should show from its launch Intent, either from a parcelable
 * extra or by calling the API according to the intent's data URI. Each requestEvent call pushes a
 * timestamp into eventRequest, and each request that passes the throttle re-reads the URI, chooses
 * a loading strategy through URI_MATCHER and emits any loaded event into the event relay. Failures
 * are kept out of that stream and stored in the error relay, then handed to the ErrorStateDelegate
 * once both exist, whichever arrives first. The constructor issues the first request itself.
 */
package com.galrotro.android.navigation;

import android.content.Intent;
import android.content.UriMatcher;
import android.net.Uri;
import android.text.TextUtils;

import com.google.common.base.Optional;
import com.jakewharton.rxrelay.BehaviorRelay;
import com.galrotro.android.constants.Constants;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.utilities.DateHelper;
import com.galrotro.android.utilities.UriUtil;
import com.galrotro.api.contract.GalroTroApiV2;
import com.galrotro.api.model.Event;
import com.galrotro.api.util.rx.CallMapper;
import com.galrotro.java.util.Tuple2;
import com.galrotro.java.util.Tuple3;

import java.text.ParseException;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Single;
import rx.internal.util.ScalarSynchronousSingle;

/**
 * {@link EventExtraHandler} that is intended to be used with {@link EventActivity}
 */
public final class EventActivityEventExtraHandler implements EventExtraHandler {

  final GalroTroApiV2 api;
  final Intent intent;
  final RxSchedulerFactory rxSched;
  final Logger logger;

  /**
   * Each value only triggers a load; the timestamp itself is ignored downstream.
   */
  private final BehaviorRelay<Long> eventRequest = BehaviorRelay.create();
  /**
   * Keeps the latest loaded event and replays it to late subscribers of event().
   */
  private final BehaviorRelay<Event> event = BehaviorRelay.create();

  /**
   * Starts absent and holds a load failure until a delegate is available to receive it.
   */
  final BehaviorRelay<Optional<Throwable>> error = BehaviorRelay.create(Optional.<Throwable>absent());
  private final BehaviorRelay<Optional<ErrorStateDelegate>> delegate = BehaviorRelay.create(Optional.<ErrorStateDelegate>absent());

  /**
   * Codes 0, 1 and 2 select branches in the switch below; any URI not registered here falls to the
   * default branch.
   */
  final static UriMatcher URI_MATCHER = new UriMatcher(3);

  static {
    // Code 0 covers a numeric event id as the last path segment, on the app's own event authority
    // or on the website's e/events path.
    URI_MATCHER.addURI(Constants.GalroTroUris.EVENT.getAuthority(), "#", 0);
    URI_MATCHER.addURI("galrotro.com", "e/events/#", 0);
    URI_MATCHER.addURI("www.galrotro.com", "e/events/#", 0);

    // Code 1 means the Event itself travels as a parcelable extra on the intent.
    URI_MATCHER.addURI(Constants.GalroTroUris.EVENT.getAuthority(), "xxextraxx", 1);

    // Code 2 carries the event id in the "id" query parameter.
    URI_MATCHER.addURI("galrotro.com", "event/show/", 2);
    URI_MATCHER.addURI("www.galrotro.com", "event/show/", 2);
  }

  public EventActivityEventExtraHandler(Intent intent, GalroTroApiV2 api, RxSchedulerFactory rxSched, final Logger logger) {
    this.intent = intent;
    this.api = api;
    this.rxSched = rxSched;
    this.logger = logger;

    // throttleFirst drops requests in quick succession: with requests at 0, 100 and 300 ms, the
    // one at 100 falls in the first 250 ms window and is ignored, while 300 starts a new window
    // and loads.
    this.eventRequest.throttleFirst(250, TimeUnit.MILLISECONDS)
      .flatMap(ignored -> {
        Uri data = intent.getData();

        Single<Event> single;
        if (data == null) {
          single = Single.error(new IllegalArgumentException("No event information provided"));
        } else {
          switch (URI_MATCHER.match(data)) {
            case 0:
              // An id of 0 is rejected as invalid.
              long eventId = UriUtil.getLastPathSegmentAsId(data, logger);
              if (eventId != 0L) {
                // The network call runs on the API scheduler and its result is delivered on the
                // main scheduler.
                single = CallMapper.fromCallCompat(this.api.event(eventId))
                  .subscribeOn(this.rxSched.api())
                  .observeOn(this.rxSched.main());
              } else {
                single = Single.error(new IllegalArgumentException("Invalid event id provided in uri " + data));
              }
              break;
            case 1:
              if (this.hasEventExtra()) {
                if (this.hasEventExtra()) {
                  // Emits the Event carried in the extra directly, with no network call.
                  single = ScalarSynchronousSingle.create(intent.<Event>getParcelableExtra("com.galrotro.android.extraKeys.extras.EVENT"));
                } else {
                  single = Single.error(new IllegalArgumentException("Failed to load event by extra"));
                }
              } else {
                single = Single.error(new IllegalArgumentException("Unable to get event by extras in " + intent));
              }
              break;
            case 2:
              String eventIdString = intent.getData().getQueryParameter("id");
              if (!TextUtils.isEmpty(eventIdString)) {
                // A non-numeric value such as "abc" makes parseLong throw inside map, which
                // becomes an error of this Single and is routed to the error relay.
                single = ScalarSynchronousSingle.create(eventIdString)
                  .map(Long::parseLong)
                  .flatMap(id -> CallMapper.fromCallCompat(this.api.event(id)).subscribeOn(this.rxSched.api()))
                  .observeOn(this.rxSched.main());
              } else {
                single = Single.error(new IllegalArgumentException("Failed to load event by parameter id"));
              }
              break;
            default:
              // An unmatched URI on the app's event authority with no path segments is treated as
              // a slug-and-date query; any other URI is an error.
              if (Constants.GalroTroUris.EVENT.getAuthority().equals(data.getAuthority()) && data.getPathSegments().isEmpty()) {
                single = getEventFromQuery(data);
              } else {
                single = Single.error(new IllegalArgumentException("No event information provided"));
              }
          }
        }

        // Converting errors into an error-relay value plus an empty completion keeps the outer
        // flatMap and its subscription to event alive, so later requestEvent calls can still load.
        return Single.asObservable(single)
          .doOnError(throwable -> error.call(Optional.of(throwable)))
          .onErrorResumeNext(Observable.empty());
      })
      .subscribe(event);

    // combineLatest re-evaluates whenever either relay changes, so an error that arrives before a
    // delegate is set is held and delivered as soon as one is set.
    Observable.combineLatest(
      error,
      delegate,
      Tuple2::create
    )
      .filter(tuple -> tuple.first.isPresent() && tuple.second.isPresent())
      .map(tuple -> Tuple2.create(tuple.first.get(), tuple.second.get()))
      .subscribe(tuple -> {
        // Clearing the error first stops the same failure from being redelivered when a new
        // delegate is set later.
        error.call(Optional.absent());
        tuple.second.onLoadEventError(tuple.first);
      });

    this.requestEvent();
  }

  @Override
  public Single<Event> event() {
    // Yields the current loaded event if there is one, otherwise waits for the first successful
    // load; because failures never reach this relay, the Single does not fail on a load error.
    return this.event.take(1).toSingle();
  }

  @Override
  public void requestEvent() {
    eventRequest.call(System.currentTimeMillis());
  }

  @Override
  public void setErrorStateDelegate(ErrorStateDelegate delegate) {
    // Passing null clears the delegate, pausing error delivery until another delegate is set.
    this.delegate.call(Optional.fromNullable(delegate));
  }

  final Single<Event> getEventFromQuery(Uri data) {
    Single<Event> single;
    String performerSlug = data.getQueryParameter("performers.slug");

    if (TextUtils.isEmpty(performerSlug)) {
      single = Single.error(new IllegalArgumentException("Event route must include a performer.slug parameter and a date"));
    } else {

      String dateParam = data.getQueryParameter("date");
      if (!TextUtils.isEmpty(dateParam)) {
        Date date;
        try {
          // A date that does not parse as ISO 8601 returns that ParseException as the result
          // without any API call.
          date = DateHelper.DATE_FORMAT_ISO_8601.get().parse(dateParam);
        } catch (ParseException e) {
          return Single.error(e);
        }

        // The query spans the given date up to the following day.
        final Date nextDay = DateHelper.getNextDay(date);

        // The call runs on the API scheduler and takes the first event returned; any failure,
        // including an empty event list, is replaced by UnavailableEventException carrying the
        // slug and date.
        single = ScalarSynchronousSingle.create(Tuple3.create(performerSlug, date, nextDay))
          .observeOn(rxSched.api()).flatMap(performerSlugDateTuple -> CallMapper.fromCallCompat(api.eventsBySlugAndDate(
          performerSlugDateTuple.first,
          performerSlugDateTuple.second,
          performerSlugDateTuple.third
        ))
          .map(eventsResponse -> eventsResponse.events.get(0))
          .onErrorResumeNext(Single.error(new EventExtraHandler.UnavailableEventException(performerSlug, dateParam))))
          .observeOn(rxSched.main());
      } else {
        // A missing date is reported with an empty string in place of null.
        single = Single.error(new EventExtraHandler.UnavailableEventException(performerSlug, dateParam != null ? dateParam : ""));
      }
    }

    return single;
  }

  final boolean hasEventExtra() {
    return this.intent.hasExtra("com.galrotro.android.extraKeys.extras.EVENT");
  }
}
