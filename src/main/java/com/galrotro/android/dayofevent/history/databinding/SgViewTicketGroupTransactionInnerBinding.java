package com.galrotro.android.dayofevent.history.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the inner ticket group transaction view; it declares no view fields.
 */
public final class SgViewTicketGroupTransactionInnerBinding implements ViewBinding {
}
