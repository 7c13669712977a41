package com.galrotro.android.dayofevent.history.databinding;

import androidx.viewbinding.ViewBinding;

/**
 * View binding for the default transaction view; it declares no view fields.
 */
public final class SgViewTransactionDefaultBinding implements ViewBinding {
}
