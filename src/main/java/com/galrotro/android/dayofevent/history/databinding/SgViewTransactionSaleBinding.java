package com.galrotro.android.dayofevent.history.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the sale transaction view; it declares no view fields.
 */
public final class SgViewTransactionSaleBinding implements ViewBinding {
}
