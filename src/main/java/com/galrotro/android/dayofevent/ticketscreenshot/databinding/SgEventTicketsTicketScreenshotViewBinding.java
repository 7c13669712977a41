/*
 * Declares a ViewBinding for the ticket screenshot view, which exposes that view's root through
 * getRoot().
 */
package com.galrotro.android.dayofevent.ticketscreenshot.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class SgEventTicketsTicketScreenshotViewBinding implements ViewBinding {
  @Override
  public View getRoot() {
    throw null;
  }
}
