/*
 * Sends analytics events to a QA tracker configured from a tracker XML resource. The constructor
 * wires a relay pipeline: track() pushes Event instances into eventRelay, and each one is turned
 * into an EventBuilder, built into a hit map, passed through the logging transformer and handed to
 * tracker.send. Activity start and stop calls go straight to the analytics instance.
 */
package com.galrotro.android.analytics;

import android.app.Activity;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.analytics.ecommerce.ProductAction;
import com.jakewharton.rxrelay.PublishRelay;
import com.galrotro.android.R;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.RxLoggerTransformer;
import com.galrotro.android.rx.observer.EmptySubscriber;
import com.galrotro.android.rx.scheduler.RxSchedulerFactory;
import com.galrotro.android.utilities.DeviceTypeClassification;

import java.util.Map;

/**
 * Only AnalyticsEvent.Event hits are ever sent. The user, session, device and campaign setters
 * discard their input.
 */
public class GoogleAnalyticsQaTracker implements AnalyticsTracker {

  private static final String TAG = GoogleAnalyticsQaTracker.class.getSimpleName();

  /**
   * Package-visible so the module factory in this package can set tracker fields and dry-run mode
   * after construction.
   */
  final GoogleAnalytics googleAnalytics;
  final Tracker tracker;

  private final Logger logger;
  private final RxSchedulerFactory rxSched;

  public GoogleAnalyticsQaTracker(GoogleAnalytics googleAnalytics, Logger logger, RxSchedulerFactory sched) {
    this.googleAnalytics = googleAnalytics;
    this.logger = logger;
    rxSched = sched;
    // Each construction asks the analytics instance for a new tracker from the ga_qa_tracker
    // resource.
    this.tracker = googleAnalytics.newTracker(R.xml.ga_qa_tracker);
    // eventRelay is already non-null here because field initializers run before the constructor
    // body.
    eventRelay
      .map(GoogleAnalyticsQaTracker::toEventBuilder)
      .map(HitBuilders.EventBuilder::build)
      .compose(new RxLoggerTransformer<>(TAG, logger))
      .subscribeOn(rxSched.computation())
      .subscribe(new EmptySubscriber<Map<String, String>>() {
        @Override
        public void onNext(Map<String, String> stringString) {
          // Each built hit map goes to the QA tracker created above.
          tracker.send(stringString);
        }
      });
  }

  @Override
  public void reportActivityStart(Activity activity) {
    googleAnalytics.reportActivityStart(activity);
  }

  @Override
  public void reportActivityStop(Activity activity) {
    googleAnalytics.reportActivityStop(activity);
  }

  public void setDeviceClassification(DeviceTypeClassification deviceClassification) {

  }

  @Override
  public void setUserId(Integer integer) {
  }

  @Override
  public void setAnalyticsSessionId(String sessionId) {

  }

  PublishRelay<AnalyticsEvent.Event> eventRelay = PublishRelay.create();

  @Override
  public void track(AnalyticsEvent event) {
    // Any other AnalyticsEvent subtype is dropped, and so is null, since instanceof is false for
    // null.
    if (event instanceof AnalyticsEvent.Event) {
      eventRelay.call((AnalyticsEvent.Event) event);
    }
  }

  @Override
  public void setCampaignUrl(String campaignUrl) {
  }

  /**
   * Category and action are always passed to the builder, while label, value and each transaction
   * field are set only when non-null. For example, an event with category "shop", action "buy", a
   * null label and value 3 gets only setValue(3).
   */
  public static HitBuilders.EventBuilder toEventBuilder(AnalyticsEvent.Event event) {
    HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder(event.getCategory(), event.getAction());
    if (event.getLabel() != null) {
      builder.setLabel(event.getLabel());
    }
    if (event.getValue() != null) {
      builder.setValue(event.getValue());
    }
    if (event.getProductAction() != null) {
      AnalyticsProductAction productAction = event.getProductAction();
      // The product action is named by its action string and is attached only when the event
      // carries one.
      ProductAction action = new ProductAction(productAction.getAction());
      if (productAction.getTransactionId() != null) {
        action.setTransactionId(productAction.getTransactionId());
      }
      if (productAction.getTransactionRevenue() != null) {
        action.setTransactionRevenue(productAction.getTransactionRevenue());
      }
      if (productAction.getTransactionShipping() != null) {
        action.setTransactionShipping(productAction.getTransactionShipping());
      }
      if (productAction.getTransactionTax() != null) {
        action.setTransactionTax(productAction.getTransactionTax());
      }
      builder.setProductAction(action);
    }
    return builder;
  }
}
