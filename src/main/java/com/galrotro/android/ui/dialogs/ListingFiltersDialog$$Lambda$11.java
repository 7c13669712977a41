/*
 * Maps a Boolean to a PricingOption through toPricingOption; it holds no state, so lambdaFactory$
 * returns one shared instance.
 */
package com.galrotro.android.ui.dialogs;

import rx.functions.Func1;

public final class ListingFiltersDialog$$Lambda$11 implements Func1 {
  private static final ListingFiltersDialog$$Lambda$11 instance = new ListingFiltersDialog$$Lambda$11();

  private ListingFiltersDialog$$Lambda$11() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object o) {
    return ListingFiltersDialog.toPricingOption((Boolean) o);
  }
}
