/*
 * Ignores the emitted value and opens the ticket-count chooser for the dialog it was created with.
 */
package com.galrotro.android.ui.dialogs;

import rx.functions.Action1;

public final class ListingFiltersDialog$$Lambda$7 implements Action1 {
  private final ListingFiltersDialog dialog;

  public ListingFiltersDialog$$Lambda$7(ListingFiltersDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void call(Object o) {
    ListingFiltersDialog.openNumTicketsChooser(dialog);
  }
}
