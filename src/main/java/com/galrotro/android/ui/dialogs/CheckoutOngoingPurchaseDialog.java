/*
 * Holds the activity passed at construction and a settable listener whose interface declares no
 * methods.
 */
package com.galrotro.android.ui.dialogs;

import android.app.Activity;

public class CheckoutOngoingPurchaseDialog {

  public final Activity activity;

  public Listener listener;

  public CheckoutOngoingPurchaseDialog(Activity activity) {
    this.activity = activity;
  }

  public interface Listener {
  }
}
