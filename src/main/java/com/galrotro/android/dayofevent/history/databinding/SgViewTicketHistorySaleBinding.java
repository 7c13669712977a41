package com.galrotro.android.dayofevent.history.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the sale ticket history view; it declares no view fields.
 */
public final class SgViewTicketHistorySaleBinding implements ViewBinding {
}
