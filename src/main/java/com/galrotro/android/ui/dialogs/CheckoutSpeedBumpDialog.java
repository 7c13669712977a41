/*
 * Holds the context passed at construction, a "don't ask again" toggle and a settable listener;
 * its Listener interface declares no methods.
 */
package com.galrotro.android.ui.dialogs;

import android.content.Context;
import android.widget.CompoundButton;

public class CheckoutSpeedBumpDialog {

  public final Context context;

  public CompoundButton toggleDontAskAgain;
  public Listener listener;

  public CheckoutSpeedBumpDialog(Context context) {
    this.context = context;
  }

  public interface Listener {
  }
}
