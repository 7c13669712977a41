package com.galrotro.android.dayofevent.history.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the status ticket history view; it declares no view fields.
 */
public final class SgViewTicketHistoryStatusBinding implements ViewBinding {
}
