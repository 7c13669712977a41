package com.galrotro.android.dayofevent.history.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the listing ticket history view; it declares no view fields.
 */
public final class SgViewTicketHistoryListingBinding implements ViewBinding {
}
