/*
 * Receives the sort in effect and shows a single-choice dialog with that sort preselected by its
 * ordinal; the click handler from Lambda$19 captures the same sort to detect a change.
 */
package com.galrotro.android.ui.dialogs;

import android.support.v7.app.AlertDialog;

import com.galrotro.maps.helper.ListingSortMethod;

import io.reactivex.functions.Consumer;

final class ListingFiltersDialog$$Lambda$5 implements Consumer<ListingSortMethod> {
  private final ListingFiltersDialog dialog;

  ListingFiltersDialog$$Lambda$5(ListingFiltersDialog dialog) {
    this.dialog = dialog;
  }

  @Override
  public void accept(ListingSortMethod currentSort) {
    new AlertDialog.Builder(dialog.context).setTitle(2131297098)
        .setSingleChoiceItems(2131165208, currentSort.ordinal(),
            ListingFiltersDialog$$Lambda$19.lambdaFactory$(dialog, currentSort)).show();
  }
}
