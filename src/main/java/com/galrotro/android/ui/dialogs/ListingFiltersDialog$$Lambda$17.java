package com.galrotro.android.ui.dialogs;

import com.galrotro.java.util.Tuple2;

import java.math.BigDecimal;

import rx.functions.Action1;

/**
 * Applies a bar position: first the price label, then the controller's max price.
 */
final class ListingFiltersDialog$$Lambda$17 implements Action1 {
  private final ListingFiltersDialog dialog;

  ListingFiltersDialog$$Lambda$17(ListingFiltersDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void call(Object o) {
    Tuple2 tuple = (Tuple2) o;
    boolean isMax = dialog.handlePriceText((Integer) tuple.first, (BigDecimal) tuple.second);
    // At the end of the bar the filter uses the real maximum price
    dialog.filtersController.setMaxPrice(isMax ? dialog.responseMeta.maxPrice : (BigDecimal) tuple.second);
  }
}
