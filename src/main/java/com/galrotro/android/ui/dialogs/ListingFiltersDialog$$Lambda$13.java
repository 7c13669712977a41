/*
 * Sets up the price bar once the current maximum price arrives: it derives the bar's upper end
 * from the listing prices, places the thumb at the smaller of that end and the current price, and
 * shows the label. It then subscribes to bar changes, so each sampled position is turned into a
 * tuple and handed to Lambda$17 on the main scheduler.
 */
package com.galrotro.android.ui.dialogs;

import com.jakewharton.rxbinding.widget.RxSeekBar;
import com.galrotro.maps.helper.PricingHelper;
import com.galrotro.maps.model.listing.Listing;
import com.galrotro.maps.model.response.ListingsResponse;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.Scheduler;
import rx.functions.Action1;
import rx.internal.operators.OperatorOnBackpressureLatest;
import rx.internal.operators.OperatorSampleWithTime;
import rx.schedulers.Schedulers;

public final class ListingFiltersDialog$$Lambda$13 implements Action1 {
  private final ListingFiltersDialog dialog;

  public ListingFiltersDialog$$Lambda$13(ListingFiltersDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void call(Object o) {
    BigDecimal currentMaxPrice = (BigDecimal) o;
    ListingsResponse response = dialog.responseMeta.response;
    PricingHelper pricingHelper = dialog.pricingHelper;
    // Listings whose price the helper returns as null are left out of the percentile.
    List<BigDecimal> prices = new ArrayList<>(response.listings.size());
    for (Listing listing : response.listings) {
      BigDecimal listingPrice = pricingHelper.getListingPrice(listing);
      if (listingPrice != null) {
        prices.add(listingPrice);
      }
    }
    BigDecimal maxPrice;
    // Without a known maximum or any priced listing, the bar range collapses to 0.
    if (dialog.responseMeta.maxPrice != null && !prices.isEmpty()) {
      maxPrice = dialog.responseMeta.maxPrice;
      Collections.sort(prices);
      // For high price ranges the bar ends at the 85th percentile listing price
      if (maxPrice.compareTo(new BigDecimal("1000")) >= 0) {
        // Example: 21 sorted prices give index (int) (0.85 * 20) = 17, the eighteenth lowest, and
        // that price is rounded to a whole amount; a single price keeps its scale because index 0
        // is also the last.
        int percentileIndex = (int) (0.85 * (prices.size() - 1));
        maxPrice = prices.get(percentileIndex);
        if (percentileIndex != prices.size() - 1) {
          maxPrice = maxPrice.setScale(0, RoundingMode.HALF_UP);
        }
      }
    } else {
      maxPrice = new BigDecimal("0");
    }
    // Example: a bar end of 300 and a current price of 250.5 select 250.5, which becomes progress
    // 251 after HALF_UP rounding.
    BigDecimal selectedPrice = maxPrice.min(currentMaxPrice);
    dialog.priceBar.setMax(maxPrice.setScale(0, RoundingMode.HALF_UP).intValue());
    dialog.priceBar.setProgress(selectedPrice.setScale(0, RoundingMode.HALF_UP).intValue());
    dialog.handlePriceText(dialog.priceBar.getProgress(), selectedPrice);
    Observable observable = RxSeekBar.changes(dialog.priceBar).skip$44cbbbed();
    TimeUnit unit = TimeUnit.MILLISECONDS;
    Scheduler scheduler = Schedulers.computation();
    observable.lift(new OperatorSampleWithTime<>(unit, scheduler))
        .lift(OperatorOnBackpressureLatest.Holder.INSTANCE).observeOn(dialog.rxSched.main())
        .map(ListingFiltersDialog$$Lambda$16.lambdaFactory$())
        .subscribe(new ListingFiltersDialog$$Lambda$17(dialog));
  }
}
