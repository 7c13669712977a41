/*
 * Handles the result of preparing an external purchase, where each emitted tuple holds the URI to
 * open and the purchase parameters. onNext tries to open the URI through ChromeUtils with the
 * activity's custom tabs session. It then records the Buy Now tap and a clickout measurement, plus
 * a TsmEventListingCheckoutExternal with the order total when a listing is present. onEnd stops
 * the checkout button's animation, and onError passes the failure to crashReporter.failsafe.
 */
package com.galrotro.android.ui.activities;

import android.net.Uri;
import android.text.TextUtils;

import com.galrotro.android.analytics.Analytics;
import com.galrotro.android.checkout.PurchaserFactory;
import com.galrotro.android.utilities.ChromeUtils;
import com.galrotro.api.model.Event;
import com.galrotro.api.model.checkout.LineItem;
import com.galrotro.api.model.checkout.LineItemRole;
import com.galrotro.api.util.LineItemsUtil;
import com.galrotro.api.util.rx.EndSubscriber;
import com.galrotro.java.tracker.TsmEventListingCheckoutExternal;
import com.galrotro.java.util.Tuple2;
import com.galrotro.maps.model.listing.Listing;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;

final class CheckoutActivity$22
  extends EndSubscriber<Tuple2<Uri, PurchaserFactory.Purchaser.PurchaseRequestParams>>
{
  final CheckoutActivity activity;

  CheckoutActivity$22(CheckoutActivity activity)
  {
    this.activity = activity;
  }
  
  public final void onEnd()
  {
    this.activity.checkOutButton.clearAnimation();
  }
  
  public final void onError(Throwable throwable)
  {
    this.activity.crashReporter.failsafe(throwable);
  }
  
  public final void onNext(Tuple2<Uri, PurchaserFactory.Purchaser.PurchaseRequestParams> tuple)
  {
    Uri uri = tuple.first;
    PurchaserFactory.Purchaser.PurchaseRequestParams params = tuple.second;
    // A failed launch shows an error but does not stop the tracking below, so the tap is logged
    // either way.
    if (!ChromeUtils.launchChromeOnlyIntent(this.activity, uri, this.activity.customTabsSession)) {
      this.activity.showError(2131296490);
    }
    Listing listing = params.listing;
    Analytics analytics = this.activity.analytics;
    Event event = params.event;
    // Performer and listing values are added to the map returned by getTrackingData(), alongside
    // whatever keys the event already put there.
    HashMap<String, String> trackingData = event.getTrackingData();
    if (event.getPrimaryPerformer() != null)
    {
      trackingData.put("performerId", String.valueOf(event.getPrimaryPerformer().getId()));
      trackingData.put("performerName", event.getPrimaryPerformer().name);
      trackingData.put("performerType", event.getPrimaryPerformer().type);
    }
    if (listing != null)
    {
      trackingData.put("listingBroker", listing.brokerName);
      trackingData.put("listingQuantity", String.valueOf(listing.quantity));
      trackingData.put("listingPriceFees", String.valueOf(listing.pricePlusFees));
      trackingData.put("listingBucket", String.valueOf(listing.getBucket()));
      trackingData.put("listingDealScore", String.valueOf(listing.dealQuality));
    }
    analytics.tune.measureEvent("clickout");
    analytics.logEvent(trackingData, "Buy Now", "tap", null, null);
    List<LineItem> lineItems = params.lineItems;
    LineItem totalItem;
    // The total comes from the line item with role TOTAL; a null list or a missing TOTAL item
    // leaves totalPrice null, and that null is still assigned to the tracking event.
    if (lineItems == null) {
      totalItem = null;
    } else {
      totalItem = LineItemsUtil.getByRole(lineItems, LineItemRole.TOTAL);
    }
    BigDecimal totalPrice = totalItem == null ? null : totalItem.totalPrice;
    Analytics checkoutAnalytics = this.activity.analytics;
    if (listing != null)
    {
      // The seat-view flag is true only when the State's seatViewUrl is non-empty; dealQuality is
      // converted to a BigDecimal and numTickets to a Long.
      TsmEventListingCheckoutExternal checkoutExternal = new TsmEventListingCheckoutExternal(params.event.id, listing.id, Boolean.valueOf(listing.isEticket), BigDecimal.valueOf(listing.dealQuality), Boolean.valueOf(!TextUtils.isEmpty(((CheckoutActivity.State)this.activity.getInstanceState()).seatViewUrl)), listing.marketName, Long.valueOf(params.numTickets));
      checkoutExternal.total_price = totalPrice;
      checkoutAnalytics.track(checkoutExternal);
    }
  }
}
