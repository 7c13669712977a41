/*
 * Button-click listener that dismisses the dialog it is given; it keeps no state, so
 * lambdaFactory$ always hands out the one shared instance created when the class loads.
 */
package com.galrotro.android.ui.dialogs;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class ListingFiltersDialog$$Lambda$1 implements GalroTroAlertDialogBuilder.OnDialogButtonClickListener {
  private static final ListingFiltersDialog$$Lambda$1 instance = new ListingFiltersDialog$$Lambda$1();

  private ListingFiltersDialog$$Lambda$1() {
  }

  public static GalroTroAlertDialogBuilder.OnDialogButtonClickListener lambdaFactory$() {
    return instance;
  }

  @Override
  public void onDialogButtonClicked(AlertDialog dialog, View button) {
    ListingFiltersDialog.dismissDialog(dialog);
  }
}
