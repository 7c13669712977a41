/*
 * Handles a pick in the sort chooser: the clicked row is mapped to a ListingSortMethod and, when
 * it differs from the sort in effect at opening, is pushed to the filters controller and the
 * label.
 */
package com.galrotro.android.ui.dialogs;

import android.content.DialogInterface;

import com.galrotro.maps.helper.ListingSortMethod;

final class ListingFiltersDialog$$Lambda$19 implements DialogInterface.OnClickListener {
  private final ListingFiltersDialog dialog;

  private final ListingSortMethod currentSort;

  private ListingFiltersDialog$$Lambda$19(ListingFiltersDialog dialog, ListingSortMethod currentSort) {
    this.dialog = dialog;
    this.currentSort = currentSort;
  }

  public static DialogInterface.OnClickListener lambdaFactory$(ListingFiltersDialog dialog, ListingSortMethod currentSort) {
    return new ListingFiltersDialog$$Lambda$19(dialog, currentSort);
  }

  @Override
  public void onClick(DialogInterface dialogInterface, int which) {
    // Rows are read as enum positions, so the chooser's entries must follow the declaration order
    // of ListingSortMethod; row 0 is the first constant.
    ListingSortMethod selectedSort = ListingSortMethod.values()[which];
    if (selectedSort != currentSort) {
      dialog.filtersController.setSort(selectedSort);
      dialog.setSortText(selectedSort);
    }
    dialogInterface.dismiss();
  }
}
