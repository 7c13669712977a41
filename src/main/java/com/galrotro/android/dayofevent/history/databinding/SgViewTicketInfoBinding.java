package com.galrotro.android.dayofevent.history.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the ticket info view; it declares no view fields.
 */
public final class SgViewTicketInfoBinding implements ViewBinding {
}
