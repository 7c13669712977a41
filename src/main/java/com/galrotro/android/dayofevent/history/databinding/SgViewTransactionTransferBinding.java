package com.galrotro.android.dayofevent.history.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the transfer transaction view; it declares no view fields.
 */
public final class SgViewTransactionTransferBinding implements ViewBinding {
}
