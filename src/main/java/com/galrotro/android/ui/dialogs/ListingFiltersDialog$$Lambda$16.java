/*
 * Turns a bar progress Integer into a Tuple2 of that value and its BigDecimal form through
 * toTuple; it is stateless, so one shared instance is reused.
 */
package com.galrotro.android.ui.dialogs;

import rx.functions.Func1;

final class ListingFiltersDialog$$Lambda$16 implements Func1 {
  private static final ListingFiltersDialog$$Lambda$16 instance = new ListingFiltersDialog$$Lambda$16();

  private ListingFiltersDialog$$Lambda$16() {
  }

  public static Func1 lambdaFactory$() {
    return instance;
  }

  @Override
  public Object call(Object o) {
    return ListingFiltersDialog.toTuple((Integer) o);
  }
}
