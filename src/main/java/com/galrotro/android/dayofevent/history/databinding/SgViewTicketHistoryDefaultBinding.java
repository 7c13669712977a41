package com.galrotro.android.dayofevent.history.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the default ticket history view; it declares no view fields.
 */
public final class SgViewTicketHistoryDefaultBinding implements ViewBinding {
}
