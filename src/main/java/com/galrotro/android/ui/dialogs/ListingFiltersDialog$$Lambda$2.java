/*
 * On dismiss, unsubscribes everything the filters dialog collected in its subscriptions, then
 * forwards the event to the dialog's own dismiss listener if one was set.
 */
package com.galrotro.android.ui.dialogs;

import androidx.appcompat.app.AlertDialog;

public final class ListingFiltersDialog$$Lambda$2 implements GalroTroAlertDialogBuilder.OnDialogDismissListener {
  private final ListingFiltersDialog filtersDialog;

  public ListingFiltersDialog$$Lambda$2(ListingFiltersDialog filtersDialog) {
    this.filtersDialog = filtersDialog;
  }

  @Override
  public void onDialogDismissed(AlertDialog dialog) {
    filtersDialog.subscriptions.clear();
    if (filtersDialog.dismissListener != null) {
      filtersDialog.dismissListener.onDialogDismissed(dialog);
    }
  }
}
