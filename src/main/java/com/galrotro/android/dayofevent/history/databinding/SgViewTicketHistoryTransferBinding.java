package com.galrotro.android.dayofevent.history.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the transfer ticket history view; it declares no view fields.
 */
public final class SgViewTicketHistoryTransferBinding implements ViewBinding {
}
