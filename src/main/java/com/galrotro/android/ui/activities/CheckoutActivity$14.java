/*
 * Subscribes to a purchase summary request for CheckoutActivity. onStart raises the activity's
 * shared summaryCount and onEnd lowers it, and each refreshes the checkout button from the new
 * value. Successful responses and API errors both go to CheckoutActivity.access$100, while HTTP,
 * unauthorized and unknown failures each go to their own activity handler. When the first summary
 * ends, it also logs a Ticket View screen built from the event, listing and ticket count held in
 * the activity's State.
 */
package com.galrotro.android.ui.activities;

import android.support.annotation.Nullable;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.contract.Logger;
import com.galrotro.android.rx.ApiSubscriber;
import com.galrotro.android.utilities.HashMapBuilder;
import com.galrotro.api.model.Event;
import com.galrotro.api.model.Performer;
import com.galrotro.api.model.checkout.PurchaseSummaryResponse;
import com.galrotro.api.model.error.ApiError;
import com.galrotro.api.retrofit.HttpErrorException;
import com.galrotro.api.util.GalroTroApiUtils;
import com.galrotro.maps.model.listing.Listing;

import java.util.List;

final class CheckoutActivity$14
  extends ApiSubscriber<PurchaseSummaryResponse>
{
  final CheckoutActivity activity;

  CheckoutActivity$14(CheckoutActivity activity, Class errorClass, Logger logger)
  {
    super(errorClass, logger);
    this.activity = activity;
  }
  
  /**
   * API errors arrive with a response, so they take the same path as a success; the errors list
   * itself is not read here.
   */
  public final void onApiErrors(PurchaseSummaryResponse response, List<ApiError> errors)
  {
    CheckoutActivity.access$100(this.activity, response);
  }
  
  public final void onEnd()
  {
    // This decrement pairs with the increment in onStart, so with two overlapping requests the
    // count goes 1, 2, then 1, 0, and the button is updated with each value.
    this.activity.updateCheckOutButtonState(this.activity.summaryCount.decrementAndGet());
    // The ticket view screen is only logged for the first summary
    if (this.activity.hasLoggedFirstSummary) {
      return;
    }
    CheckoutActivity.access$3702$540b78c0(this.activity);
    CheckoutActivity.State state = (CheckoutActivity.State)this.activity.getInstanceState();
    Analytics analytics = this.activity.analytics;
    Event event = state.event;
    Listing listing = state.listing;
    Integer numTickets = state.numTickets;
    HashMapBuilder builder = HashMapBuilder.from(event.getTrackingData());
    Performer performer = event.getPrimaryPerformer();
    if (performer != null) {
      builder.put("performerId", String.valueOf(performer.getId())).put("performerName", performer.name).put("performerType", performer.type);
    }
    // String.valueOf turns a null numTickets into "null" before it is URL-encoded; the other
    // listing values are turned into strings the same way.
    builder.put("listingBroker", listing.brokerName).put("listingQuantity", GalroTroApiUtils.URLEncode(String.valueOf(numTickets))).put("listingPriceFees", String.valueOf(listing.pricePlusFees)).put("listingBucket", String.valueOf(listing.getBucket())).put("listingDealScore", String.valueOf(listing.dealQuality));
    if (listing.hasDealQuality())
    {
      builder.put("dealScoreMarkerType", "deal_score_with_numbers");
    }
    else
    {
      builder.put("dealScoreMarkerType", "no dealscores available");
    }
    analytics.logScreen$c9fb359("Ticket View", builder.mMap, null);
    // This runs after the screen is logged and passes the same State to CheckoutActivity$14$1,
    // which is subscribed to the activity's clickIdSingle().
    this.activity.clickIdSingle().subscribe(new CheckoutActivity$14$1(this, state));
  }
  
  public final void onHttpError(HttpErrorException exception, String message, String url)
  {
    CheckoutActivity.access$000$651527b0(this.activity, exception);
  }
  
  public final void onNext(PurchaseSummaryResponse response)
  {
    this.activity.logger.d(CheckoutActivity.TAG, "Successful Purchase Summary: ".concat(String.valueOf(response)));
    CheckoutActivity.access$100(this.activity, response);
  }
  
  public final void onUnauthorized(HttpErrorException exception, @Nullable List<ApiError> errors)
  {
    this.activity.handleUnauthorized();
  }
  
  public final void onUnknownError(Throwable throwable)
  {
    CheckoutActivity.access$3900(this.activity, throwable);
  }
  
  public final void onStart()
  {
    this.activity.updateCheckOutButtonState(this.activity.summaryCount.incrementAndGet());
  }
}
