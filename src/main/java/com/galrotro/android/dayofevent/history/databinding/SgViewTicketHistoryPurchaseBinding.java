package com.galrotro.android.dayofevent.history.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the purchase ticket history view; it declares no view fields.
 */
public final class SgViewTicketHistoryPurchaseBinding implements ViewBinding {
}
