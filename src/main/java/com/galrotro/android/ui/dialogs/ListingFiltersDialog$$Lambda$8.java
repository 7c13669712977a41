/*
 * Receives the current ticket count, used as a row index, and shows a single-choice list of the
 * R.array.tickets labels with that row preselected; Lambda$18 handles the pick.
 */
package com.galrotro.android.ui.dialogs;

import android.support.v7.app.AlertDialog;

import com.galrotro.android.R;

import io.reactivex.functions.Consumer;

final class ListingFiltersDialog$$Lambda$8 implements Consumer<Integer> {
  private final ListingFiltersDialog dialog;

  ListingFiltersDialog$$Lambda$8(ListingFiltersDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void accept(Integer currentNumTickets) {
    new AlertDialog.Builder(dialog.context).setTitle(2131297116)
        .setSingleChoiceItems(R.array.tickets, currentNumTickets.intValue(),
            ListingFiltersDialog$$Lambda$18.lambdaFactory$(dialog, currentNumTickets)).show();
  }
}
