/*
 * Handles a pick in the ticket-count chooser: the clicked row index is stored as the new ticket
 * count and shown as the label, unless it matches the count that was preselected.
 */
package com.galrotro.android.ui.dialogs;

import android.content.DialogInterface;

final class ListingFiltersDialog$$Lambda$18 implements DialogInterface.OnClickListener {
  private final ListingFiltersDialog dialog;

  private final Integer currentNumTickets;

  private ListingFiltersDialog$$Lambda$18(ListingFiltersDialog dialog, Integer currentNumTickets) {
    this.dialog = dialog;
    this.currentNumTickets = currentNumTickets;
  }

  public static DialogInterface.OnClickListener lambdaFactory$(ListingFiltersDialog dialog, Integer currentNumTickets) {
    return new ListingFiltersDialog$$Lambda$18(dialog, currentNumTickets);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    // Re-picking the current row skips both updates but still closes the chooser.
    if (currentNumTickets.intValue() != which) {
      dialog.filtersController.setNumTickets(which);
      dialog.setNumTicketsText(which);
    }
    dialogInterface.dismiss();
  }
}
